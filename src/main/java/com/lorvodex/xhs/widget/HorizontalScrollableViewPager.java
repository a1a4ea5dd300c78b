/*
 * A ViewPager whose swiping can be switched off at runtime: while the flag is false it neither
 * intercepts nor handles touches, so events go to its children or parents instead.
 */
package com.lorvodex.xhs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalScrollableViewPager extends ViewPager {

    /**
     * Starts true, so the pager acts like a plain ViewPager until setCanScrollHorizontally(false)
     * is called.
     */
    public boolean canScrollHorizontally = true;

    public HorizontalScrollableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(motionEvent, "ev");
        return this.canScrollHorizontally ? super.onInterceptTouchEvent(motionEvent) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(motionEvent, "ev");
        // Returning false reports the event as unconsumed, so no page drag begins.
        return this.canScrollHorizontally ? super.onTouchEvent(motionEvent) : false;
    }

    public final void setCanScrollHorizontally(boolean canScroll) {
        this.canScrollHorizontally = canScroll;
    }
}
