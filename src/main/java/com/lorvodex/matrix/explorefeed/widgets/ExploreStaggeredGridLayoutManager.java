/*
 * Wraps the two layout manager entry points that walk the adapter's items, layout and vertical
 * scroll, in a catch for IndexOutOfBoundsException. Only that exception is caught; any other one
 * still propagates.
 */
package com.lorvodex.matrix.explorefeed.widgets;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The staggered grid used by feed and settings lists. Lists whose items are replaced while a
 * layout pass runs can make RecyclerView throw an inconsistency IndexOutOfBoundsException; such a
 * pass is logged and dropped instead of crashing, and the next layout shows the new data.
 */
public class ExploreStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private static final String TAG = "ExploreStaggeredGrid";

    /**
     * The list passed in; the manager does not use it itself.
     */
    public final RecyclerView recyclerView;

    public ExploreStaggeredGridLayoutManager(int spanCount, int orientation, RecyclerView recyclerView) {
        super(spanCount, orientation);
        this.recyclerView = recyclerView;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // When this throws, the message is logged as a warning and the pass ends without
            // rethrowing.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w(TAG, "layout skipped: " + e.getMessage());
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w(TAG, "scroll skipped: " + e.getMessage());
            // Returning 0 tells RecyclerView that none of dy was consumed, so the list stays where
            // it was for this step.
            return 0;
        }
    }
}
