package app.main.widgets.adapter.multi.base;

import java.util.List;

/**
 * One part of an item cell: the layout it inflates, a full bind, and a partial bind for diff
 * payloads.
 */
public abstract class BaseItemDelegate<T> {

    public abstract int getLayoutId();

    public abstract void bindItem(BaseViewHolder holder, T item);

    /**
     * Without an override, a payload bind is a full bind.
     */
    public void bindPayloads(BaseViewHolder holder, T item, List<? extends Object> payloads) {
        bindItem(holder, item);
    }
}
