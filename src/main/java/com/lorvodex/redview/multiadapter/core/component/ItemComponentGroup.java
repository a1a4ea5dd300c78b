/*
 * Builds a tree: createView inflates the group's layout and appends each child's view, recursing
 * into nested groups. Both bind paths call bindSelf and then recurse into the children with the
 * same holder and item. Children must be added before views are created, since existing views do
 * not gain later children.
 */
package com.lorvodex.redview.multiadapter.core.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.main.widgets.adapter.multi.base.BaseViewHolder;

/**
 * A part made of parts: its own layout is a ViewGroup that receives the children's views in the
 * order they were added, and binding it binds itself and then each child.
 */
public abstract class ItemComponentGroup<T> extends ItemComponent<T> {
    /**
     * Raw type: the compiler does not check that a child's item type matches T.
     */
    private final List<ItemComponent> children = new ArrayList<>();

    public final void add(ItemComponent component) {
        children.add(component);
    }

    public final List<ItemComponent> getChildren() {
        return children;
    }

    /**
     * Binds what the group itself shows; the children are bound after it.
     */
    public void bindSelf(BaseViewHolder holder, T item) {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // The group's layout root must be a ViewGroup; a plain View throws ClassCastException
        // here.
        ViewGroup view = (ViewGroup) super.createView(inflater, parent);
        for (ItemComponent child : children) {
            view.addView(child.createView(inflater, view));
        }
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void bindItem(BaseViewHolder holder, T item) {
        bindSelf(holder, item);
        for (ItemComponent child : children) {
            child.bindItem(holder, item);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void bindPayloads(BaseViewHolder holder, T item, List<? extends Object> payloads) {
        // bindSelf always does a full bind, even here; only the children see the payloads.
        bindSelf(holder, item);
        for (ItemComponent child : children) {
            child.bindPayloads(holder, item, payloads);
        }
    }
}
