/*
 * Base for list rows that report clicks. On view creation it takes the context and attaches one
 * listener that handles both click and long click on the row view. On each bind it records the
 * data, position and adapter before the subclass draws them. Clicks then report whatever was bound
 * last, so a recycled row reports its current item.
 */
package app.widgets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class SimpleAdapterItem<T> extends BaseAdapterItem<T> implements ItemListenable {

    public Context mContext;
    public T mData;
    public int mPosition;
    public Object mAdapter;

    public OnItemClickListener mOnItemClickListener;
    public OnItemLongClickListener mOnLongClickListener;

    @Override
    public void onCreateItemHandler(ViewHolder vh, ViewGroup parent) {
        // A context that is already set is kept; only a null one is filled from the holder.
        if (mContext == null) {
            mContext = vh.getContext();
        }

        ItemEventListener itemEventListener = new ItemEventListener(this);
        vh.getItemView().setOnClickListener(itemEventListener);
        vh.getItemView().setOnLongClickListener(itemEventListener);
    }

    @Override public final void onBindView(Object adapter, ViewHolder vh, T data, int pos) {
        mData = data;
        mPosition = pos;
        mAdapter = adapter;
        onBindDataView(vh, data, pos);
    }

    public abstract void onBindDataView(ViewHolder vh, T data, int pos);

    /**
     * Hook for subclasses; it runs on every click before the item listener, even when no listener
     * is set.
     */
    public void onClick(View v) {
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnLongClickListener = onItemLongClickListener;
    }

    public class ItemEventListener implements View.OnClickListener, View.OnLongClickListener {
        public SimpleAdapterItem owner;

        public ItemEventListener(SimpleAdapterItem owner) {
            this.owner = owner;
        }

        @Override public void onClick(View v) {
            owner.onClick(v);
            if (mOnItemClickListener == null || viewHolder == null) {
                return;
            }
            mOnItemClickListener.onItemClick(viewHolder.getItemView(), mData, mPosition);
        }

        @Override public boolean onLongClick(View v) {
            // Returning false leaves the long press unconsumed when no listener or holder is
            // present; true marks it handled.
            if (mOnLongClickListener == null || viewHolder == null) {
                return false;
            }
            mOnLongClickListener.onItemLongClick(viewHolder.getItemView(), mData, mPosition);
            return true;
        }
    }
}
