/*
 * Callback for a row click, given the row view, item and position.
 */
package app.widgets.adapter;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, Object poi, int position);
}
