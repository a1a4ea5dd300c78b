/*
 * Lets the owner turn off finger swiping while paging from code still works.
 */
package com.lorvodex.matrix.explorefeed.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the home feeds. Swiping between the feeds can be switched off; pages can still be
 * changed from code and by tapping the tabs.
 */
public final class ExploreScrollableViewPager extends ViewPager {
    private boolean canScrollHorizontally = true;

    public ExploreScrollableViewPager(Context context) {
        super(context);
    }

    public ExploreScrollableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setCanScrollHorizontally(boolean canScroll) {
        this.canScrollHorizontally = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When swiping is off, the pager never intercepts, so touches reach the pages' own views,
        // and super is not called at all.
        return canScrollHorizontally && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When swiping is off, returning false leaves the touch unconsumed and the pager does not
        // move; setCurrentItem does not go through here.
        return canScrollHorizontally && super.onTouchEvent(event);
    }
}
