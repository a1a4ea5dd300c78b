/*
 * A generic RecyclerView adapter that hands each row to an AdapterItem: subclasses map an element
 * to a view type with getItemType and build the item for that type with createItem. Each holder
 * owns one item, which either is its own view or inflates its layout, gets the click listeners
 * once at creation and then receives bindData with the element and position. The list is changed
 * in place, and every mutator calls notifyDataSetChanged.
 */
package com.lorvodex.widgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.widgets.adapter.AdapterItem;
import app.widgets.adapter.ItemListenable;
import app.widgets.adapter.OnItemClickListener;
import app.widgets.adapter.OnItemLongClickListener;

public abstract class CommonRvAdapter<T> extends RecyclerView.Adapter implements IAdapter<T> {
    public OnItemClickListener mOnItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    public List<T> mDataList;

    public static class ItemViewHolder<T> extends RecyclerView.ViewHolder {
        public AdapterItem<T> item;

        public ItemViewHolder(Context context, ViewGroup parent, AdapterItem<T> item) {
            // An item that is itself a View is used directly; otherwise its layout is inflated
            // with attachToRoot false, leaving attachment to RecyclerView.
            super(item instanceof View ? (View) item : LayoutInflater.from(context).inflate(item.getLayoutResId(), parent, false));
            this.item = item;
            item.initViews(this.itemView);
        }
    }

    public CommonRvAdapter(List<T> initData) {
        if (initData == null) {
            // A null start list becomes an empty one so counts and adds work from the start.
            initData = new ArrayList();
        }
        this.mDataList = initData;
    }

    public void setData(List<T> data) {
        // Keeps the caller's list itself, so the mutators below change that list.
        this.mDataList = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return this.mDataList;
    }

    public T getItem(int position) {
        return this.mDataList.get(position);
    }

    public int getItemTypeCount() {
        return 0;
    }

    public int getItemViewType(int position) {
        // Whatever getItemType returns is passed back as viewType to createItem.
        return getItemType(getItem(position));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterItem phoneTemplateItem = createItem(viewType);
        if (phoneTemplateItem instanceof ItemListenable) {
            ItemListenable listenable = (ItemListenable) phoneTemplateItem;
            // Listeners are read only here, so ones set after holders exist never reach those
            // holders.
            listenable.setOnItemClickListener(this.mOnItemClickListener);
            listenable.setOnItemLongClickListener(this.onItemLongClickListener);
        }
        return new ItemViewHolder(parent.getContext(), parent, phoneTemplateItem);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).item.bindData(getItem(position), position);
    }

    public int getItemCount() {
        return getData().size();
    }

    public void addAll(Collection<T> items) {
        if (items != null) {
            // A null collection adds nothing but still notifies.
            this.mDataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        this.mDataList.add(item);
        notifyDataSetChanged();
    }

    public void addItem(int position, T item) {
        this.mDataList.add(position, item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // Removes the first element equal to item; the list is unchanged if none matches.
        this.mDataList.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        this.mDataList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void resetData(Collection<T> items) {
        if (items == null) {
            items = new ArrayList();
        }
        // Copies into the existing list rather than replacing it, so a list passed to setData is
        // emptied and refilled.
        this.mDataList.clear();
        this.mDataList.addAll(items);
        notifyDataSetChanged();
    }
}
