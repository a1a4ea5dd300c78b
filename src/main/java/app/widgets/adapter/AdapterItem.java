/*
 * Contract for a list row: layout id, view setup, and per-position data binding.
 */
package app.widgets.adapter;

import android.view.View;

public interface AdapterItem<T> {

    int getLayoutResId();

    void initViews(View view);

    void bindData(T item, int position);

}
