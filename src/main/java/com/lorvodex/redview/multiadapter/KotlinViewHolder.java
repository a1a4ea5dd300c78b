/*
 * Wraps a row view so that Kotlin view lookups by id, the context and the resources all start from
 * the same itemView.
 */
package com.lorvodex.redview.multiadapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.android.extensions.LayoutContainer;

/**
 * View holder for binders that look their row's child views up by id instead of keeping fields
 * for them; the row view is the container those lookups start from.
 */
public class KotlinViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {

    public KotlinViewHolder(View containerView) {
        super(containerView);
    }

    @Override
    public View getContainerView() {
        // LayoutContainer uses this view as the root of its lookups, so an id found here always
        // belongs to this row.
        return itemView;
    }

    public final Context getContext() {
        return itemView.getContext();
    }

    public final Resources getResource() {
        return itemView.getResources();
    }
}
