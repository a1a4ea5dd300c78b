/*
 * ViewHolder for a footer item; its view must be non-null, and bind sets nothing on it.
 */
package com.lorvodex.widgets.recyclerviewwidget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FootViewVH extends RecyclerView.ViewHolder {

    public FootViewVH(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }

    public final void bind() {
    }
}
