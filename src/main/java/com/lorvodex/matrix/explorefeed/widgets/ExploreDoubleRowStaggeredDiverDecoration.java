/*
 * Gives each cell gaps based on the span index the staggered layout assigns it, not on its adapter
 * position, so a cell gets the right sides for whichever column it lands in.
 */
package com.lorvodex.matrix.explorefeed.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps of a two-column staggered feed: space between the columns and at the outer edges, and
 * below every cell. A cell that spans both columns (a header) gets no gaps.
 */
public class ExploreDoubleRowStaggeredDiverDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ExploreDoubleRowStaggeredDiverDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view laid out by another layout manager gets no gaps.
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) {
            // Zero on all four sides, bottom included.
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Column 0 has the full gap on its left and half between the columns; column 1 mirrors it.
        if (params.getSpanIndex() == 0) {
            outRect.left = space;
            // With space 20, column 0 gets 20 left and 10 right and column 1 gets 10 left and 20
            // right, so 20 px lie between the columns as at the edges. An odd space loses a pixel:
            // 15 gives 7 on each inner side.
            outRect.right = space / 2;
        } else {
            outRect.left = space / 2;
            outRect.right = space;
        }
        outRect.bottom = space;
    }
}
