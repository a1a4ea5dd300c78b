/*
 * Adapts an ItemComponentGroup to the binder API that MultiTypeAdapter calls. onCreateViewHolder
 * builds the views of the whole component tree and wraps the root in a BaseViewHolder, and the
 * bind methods hand that holder and the item to the tree. It also remembers the MultiTypeAdapter
 * of the RecyclerView it creates rows for.
 */
package com.lorvodex.redview.multiadapter.core.builder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.redview.multiadapter.core.component.ItemComponentGroup;

import java.util.List;

import app.main.widgets.adapter.multi.base.BaseViewHolder;
import lib.common.framework.binder.BaseRecyclerBinder;

/**
 * A list binder whose cell is a tree of item components: creating a row builds the tree's views,
 * binding a row binds every component with the row's holder.
 */
public class BaseModuleBinder<T> extends BaseRecyclerBinder<T, BaseViewHolder> {
    private final ItemComponentGroup<T> components;
    private MultiTypeAdapter adapter;

    public BaseModuleBinder(ItemComponentGroup<T> components) {
        this.components = components;
    }

    /**
     * The adapter whose rows this binder made; null until it made the first one.
     */
    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The adapter is taken only when the parent is a RecyclerView whose adapter is a
        // MultiTypeAdapter; in any other case the stored adapter stays as it was.
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getAdapter() instanceof MultiTypeAdapter) {
            adapter = (MultiTypeAdapter) ((RecyclerView) parent).getAdapter();
        }
        return new BaseViewHolder(components.createView(inflater, parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, T item) {
        components.bindItem(holder, item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, T item, List<? extends Object> payloads) {
        // An empty payload list means a full bind; MultiTypeAdapter's bind without payloads also
        // passes an empty list.
        if (payloads.isEmpty()) {
            components.bindItem(holder, item);
        } else {
            components.bindPayloads(holder, item, payloads);
        }
    }
}
