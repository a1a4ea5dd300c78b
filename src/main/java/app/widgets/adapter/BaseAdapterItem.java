/*
 * Adapts AdapterItem to holder-based callbacks. initViews takes the view's cached ViewHolder and
 * hands it, with the parent, to onCreateItemHandler. bindData passes that stored holder to
 * onBindView with a null adapter, so it must follow initViews.
 */
package app.widgets.adapter;

import android.view.View;
import android.view.ViewGroup;

@Deprecated
public abstract class BaseAdapterItem<T> implements AdapterItem<T> {

    public ViewHolder viewHolder;

    @Override
    public void initViews(View view) {
        // The parent stays null when the view is not attached.
        ViewGroup parent = null;
        if (view.getParent() != null) {
            parent = (ViewGroup) view.getParent();
        }
        viewHolder = ViewHolder.from(view);
        onCreateItemHandler(viewHolder, parent);
    }

    @Override
    public void bindData(T data, int position) {
        onBindView(null, viewHolder, data, position);
    }

    public abstract void onBindView(Object adapter, ViewHolder vh, T data, int pos);

    public abstract void onCreateItemHandler(ViewHolder vh, ViewGroup parent);
}
