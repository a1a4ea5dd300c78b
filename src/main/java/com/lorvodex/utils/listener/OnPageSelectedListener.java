/*
 * Adapter for ViewPager page-change callbacks: the scroll and scroll-state events have empty
 * bodies, so subclasses supply only onPageSelected.
 */
package com.lorvodex.utils.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 监听器，子类只需实现 onPageSelected
 */
public abstract class OnPageSelectedListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
