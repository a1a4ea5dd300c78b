/*
 * Static helpers that give a RecyclerView a vertical, non-reversed layout manager of one of three
 * kinds, replacing its current one. Each manager wraps onLayoutChildren so that an
 * IndexOutOfBoundsException during a layout pass is logged under the tag "probe" and swallowed;
 * other exceptions still propagate.
 */
package com.lorvodex.widgets.recyclerviewwidget;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class RVUtils {
    public static final void applyLinearLayout(RecyclerView rv) {
        Intrinsics.checkParameterIsNotNull(rv, "rv");
        // Orientation 1 is vertical and false keeps items in order; ListenerHelper's linear checks
        // accept this manager.
        rv.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(rv.getContext(), 1, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                Intrinsics.checkParameterIsNotNull(recycler, "recycler");
                Intrinsics.checkParameterIsNotNull(state, "state");

                // Only IndexOutOfBoundsException is caught, and the pass that throws ends with a
                // log line and no rethrow.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    Log.e("probe", "meet a IOOBE in RecyclerView");
                }

            }
        }));
    }

    public static final void applyGridLayout(RecyclerView rv, int spanCount) {
        Intrinsics.checkParameterIsNotNull(rv, "rv");
        // GridLayoutManager requires spanCount of at least 1. As a LinearLayoutManager subclass,
        // it also passes ListenerHelper's linear checks.
        rv.setLayoutManager((RecyclerView.LayoutManager)(new GridLayoutManager(rv.getContext(), spanCount, 1, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                Intrinsics.checkParameterIsNotNull(recycler, "recycler");
                Intrinsics.checkParameterIsNotNull(state, "state");

                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    Log.e("probe", "meet a IOOBE in RecyclerView");
                }

            }
        }));
    }

    public static final void applyStaggeredLayout(RecyclerView rv, int spanCount) {
        Intrinsics.checkParameterIsNotNull(rv, "rv");
        // This is not a LinearLayoutManager, so ListenerHelper's layout listener detaches at once,
        // while its scroll listener reads one last position per span.
        rv.setLayoutManager((RecyclerView.LayoutManager)(new StaggeredGridLayoutManager(spanCount, 1) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                Intrinsics.checkParameterIsNotNull(recycler, "recycler");
                Intrinsics.checkParameterIsNotNull(state, "state");

                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    Log.e("probe", "meet a IOOBE in RecyclerView");
                }

            }
        }));
    }
}
