/*
 * Spaces grid items evenly by giving each one left and right offsets worked out from its column,
 * plus top spacing, and bottom spacing as well when edges are included.
 */
package com.lorvodex.xhs.v2.album.ui.view.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used as a divisor, so it must be set above zero before any layout; the no-argument
     * constructor leaves it at zero.
     */
    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public DefaultItemDecoration() {
        super();
    }

    public DefaultItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this();
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        int position = parent.getChildAdapterPosition(view);
        // The column is the adapter position modulo the span count.
        int column = position % this.spanCount;
        if (this.includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right
            // 10, 20, 30, so the outer edges and every gap between neighbours are 30.
            outRect.left = this.spacing - column * this.spacing / this.spanCount;
            outRect.right = (column + 1) * this.spacing / this.spanCount;
            outRect.top = this.spacing;
            outRect.bottom = this.spacing;
        } else {
            // The same numbers without edges give left 0, 10, 20 and right 20, 10, 0: gaps stay 30
            // but the outer edges get nothing.
            outRect.left = column * this.spacing / this.spanCount;
            outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
            outRect.top = this.spacing;
        }

    }
}
