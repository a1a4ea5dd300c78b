/*
 * Linear layout manager whose smooth scrolls end with the target item centered in the
 * RecyclerView, not just brought into view. Each smoothScrollToPosition call builds a fresh
 * CenteringSmoothScroller. That scroller computes the offset between the item's center and the
 * parent's center and moves at a fixed time per pixel that scales with screen density.
 */
package com.lorvodex.xhs.v2.album.ui.preview.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailLayoutManager extends LinearLayoutManager {

    public static final class CenteringSmoothScroller extends LinearSmoothScroller {
        public CenteringSmoothScroller(Context context) {
            super(context);
            Intrinsics.checkParameterIsNotNull(context, "context");
        }

        // Aligns the center of the view with the center of the parent.
        public int calculateDtToFit(int i, int i2, int i3, int i4, int i5) {
            // The arguments are view start and end, box start and end, and a snap preference that
            // is ignored; integer division rounds toward zero. For a view at 100..200 in a box at
            // 0..1000, the result is 500 - 150 = 350.
            return (i3 + ((i4 - i3) / 2)) - (i + ((i2 - i) / 2));
        }

        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            Intrinsics.checkParameterIsNotNull(displayMetrics, "displayMetrics");
            // Milliseconds per pixel: at 480 dpi that is about 0.21 ms, so a 1000 px scroll takes
            // about 208 ms.
            return 100.0f / ((float) displayMetrics.densityDpi);
        }
    }

    public ThumbnailLayoutManager(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public ThumbnailLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Context context = recyclerView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "recyclerView.context");
        CenteringSmoothScroller centeringSmoothScroller = new CenteringSmoothScroller(context);
        centeringSmoothScroller.setTargetPosition(i);
        startSmoothScroll(centeringSmoothScroller);
    }
}
