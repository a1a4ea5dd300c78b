/*
 * Base of the cell parts: a subclass names its layout and binds an item. createView inflates that
 * layout without attaching it, and the payload bind falls back to the full bind.
 */
package com.lorvodex.redview.multiadapter.core.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.main.widgets.adapter.multi.base.BaseViewHolder;

/**
 * One part of a list cell: the layout it adds to the cell, a full bind and a partial bind for
 * diff payloads. All parts of a cell share the cell's holder, so a part finds its views by id.
 */
public abstract class ItemComponent<T> {

    public abstract int getLayoutId();

    public abstract void bindItem(BaseViewHolder holder, T item);

    /**
     * Without an override, a payload bind is a full bind.
     */
    public void bindPayloads(BaseViewHolder holder, T item, List<? extends Object> payloads) {
        bindItem(holder, item);
    }

    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, inflate returns the new view itself, sized by the parent's
        // layout params, and the caller adds it.
        return inflater.inflate(getLayoutId(), parent, false);
    }
}
