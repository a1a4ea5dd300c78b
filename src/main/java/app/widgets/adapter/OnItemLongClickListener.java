/*
 * Callback for a row long click, given the row view, item and position.
 */
package app.widgets.adapter;

import android.view.View;

public interface OnItemLongClickListener {

    void onItemLongClick(View view, Object o, int position);
}
