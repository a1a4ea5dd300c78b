/*
 * Maps each item to a binder through two lists kept the same length, classes and binders. The
 * index of a class in classes is the index of its binder in binders, and that index is also the
 * view type. getItemViewType picks the index for the item at a position, and onCreateViewHolder
 * asks the binder at that index for a holder. onBindViewHolder finds the binder again from the
 * holder's view type and hands it the item. Binders must be registered before rows are shown.
 */
package com.lorvodex.redview.multiadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

import lib.common.framework.binder.BaseRecyclerBinder;

/**
 * RecyclerView adapter for lists that mix item classes. Each class is registered with the binder
 * that renders it; the view type of a row is the index of its binder. An item whose class was not
 * registered falls back to the first binder registered for one of its supertypes.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Order matters: the supertype fallback returns the earliest matching entry, so a broad class
     * registered first wins over a narrower one registered later.
     */
    private final List<Class<?>> classes;
    private final List<BaseRecyclerBinder<?, ?>> binders;
    /**
     * Never null: both the constructor and setItems put an empty list in place of null.
     */
    private List<?> items;

    public MultiTypeAdapter() {
        this(0, Collections.emptyList());
    }

    public MultiTypeAdapter(int initialCapacity, List<?> items) {
        this.classes = new ArrayList<>(initialCapacity);
        this.binders = new ArrayList<>(initialCapacity);
        this.items = items != null ? items : Collections.emptyList();
    }

    /**
     * Kotlin default-argument form: bit 1 of the mask gives a capacity of 0, bit 2 an empty list.
     */
    public MultiTypeAdapter(int initialCapacity, List<?> items, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 ignores both arguments and gives capacity 0 with an empty list; mask 1
        // keeps the given items but uses capacity 0.
        this((mask & 1) != 0 ? 0 : initialCapacity, (mask & 2) != 0 ? Collections.emptyList() : items);
    }

    /**
     * Registering a class again replaces its binder; rows already shown keep their holders until
     * they are rebound.
     */
    public <T> void register(Class<? extends T> clazz, BaseRecyclerBinder<T, ?> binder) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            classes.add(clazz);
            binders.add(binder);
        }
    }

    public <T> void register(KClass<? extends T> clazz, BaseRecyclerBinder<T, ?> binder) {
        register(JvmClassMappingKt.getJavaClass(clazz), binder);
    }

    public <T> void registerKClass(KClass<? extends T> clazz, BaseRecyclerBinder<T, ?> binder) {
        register(clazz, binder);
    }

    @SuppressWarnings("unchecked")
    public List<Object> getItems() {
        return (List<Object>) items;
    }

    /**
     * Only replaces the list; the caller notifies the adapter (or dispatches a DiffResult).
     */
    public void setItems(List<?> items) {
        this.items = items != null ? items : Collections.emptyList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> itemClass = items.get(position).getClass();
        // The exact class is tried first: with A and a subclass B both registered, a B item gets
        // B's index even if A was registered earlier.
        int index = classes.indexOf(itemClass);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(itemClass)) {
                return i;
            }
        }
        throw new IllegalStateException("No binder registered for " + itemClass.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The holder's view type is an index into binders, so after a class is registered again,
        // holders made by the old binder are bound by the new one.
        BaseRecyclerBinder binder = binders.get(holder.getItemViewType());
        binder.onBindViewHolder(holder, items.get(position), payloads);
    }
}
