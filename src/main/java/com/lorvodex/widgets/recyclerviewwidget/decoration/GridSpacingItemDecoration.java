/*
 * Computes per-item offsets so that grid cells get evenly split gaps. getItemOffsets subtracts
 * headerCount from the adapter position, asks the GridLayoutManager's span lookup how wide the
 * item is, and gives zero offsets to headers and full-row items. Every other item gets left and
 * right shares of the spacing derived from its column, plus top or bottom spacing chosen by
 * includeEdge.
 */
package com.lorvodex.widgets.recyclerviewwidget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item间分割线
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;
    public int headerCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerCount) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION (-1) and every header index both come out negative here, so they take the
        // zero-offset branch below.
        int position = parent.getChildAdapterPosition(view) - headerCount; // item position
        int vPosition = parent.getChildAdapterPosition(view);
        int spanSize = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup sizeLookup = gridLayoutManager.getSpanSizeLookup();
            if (sizeLookup != null) {
                // The span lookup is queried with the raw adapter position, not the
                // header-adjusted one, because the layout manager indexes the whole adapter.
                spanSize = sizeLookup.getSpanSize(vPosition);
            }
        }
        if (position < 0 || spanSize == spanCount) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        } else {
            // The column is derived from the count of positions alone, as if each earlier
            // non-header item filled exactly one span.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right of 30/10,
                // 20/20 and 10/30, so both outer edges and each inner gap (10+20) equal 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the same 3 columns and spacing 30 give 0/20, 10/10 and 20/0, so
                // only the inner gaps get space (20+10=30). Only rows after the first get a top
                // offset.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
