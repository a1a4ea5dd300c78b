/*
 * Measures itself to the status bar height reported by ScreenUtils, whatever height the layout
 * asks for.
 */
package com.lorvodex.matrix.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.util.ScreenUtils;

/**
 * An empty view as tall as the status bar, for screens that draw under it: its background is the
 * colour the status bar area shows.
 */
public final class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = ScreenUtils.getStatusBarHeight(getContext());
        // Width follows the parent's spec as usual, so match_parent fills the row; the height spec
        // is not consulted at all.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
