/*
 * A toolbar that adds a centered title view, inflated once layout inflation finishes, plus an
 * optional one-pixel bottom divider and skin-aware colors and icons. onFinishInflate sets
 * contentView to that title view, and onMeasure and onLayout read contentView, so they depend on
 * it having run. Custom views only hide the title view and leave contentView pointing at it. Right
 * menu changes are posted to the view's queue rather than applied at once.
 */
package com.lorvodex.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.skin.attr.SkinRefreshable;
import l.f0.w1.skin.ThemeUtils;
import l.f0.w1.skin.TitleStyler;
import app.util.ScreenUtils;
import app.widgets.WidgetsLogger;

public class XYToolBar extends Toolbar implements SkinRefreshable {
    public View contentView;
    public MenuItem rightMenuItem;
    public TextView titleView;
    public Paint linePaint;
    /**
     * Tracks icon resource, optional custom view and visibility for the right-hand action.
     */
    public ToolbarButton rightButton = new ToolbarButton();
    /**
     * Its iconRes is reused by setLeftBtn(boolean) to restore the navigation icon after hiding it.
     */
    public ToolbarButton leftButton = new ToolbarButton();
    public boolean showBottomLines = true;

    public XYToolBar(Context context) {
        super(context);
        initPaint();
    }

    public XYToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public XYToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Static accessor the posted runnable uses to reach the menu item.
     */
    public static MenuItem getRightMenuItem(XYToolBar bar) {
        return bar.rightMenuItem;
    }

    public final void initPaint() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the divider is drawn anti-aliased.
        this.linePaint = new Paint(1);
        this.linePaint.setColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel5));
        this.linePaint.setStrokeWidth(1.0f);
        this.linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void updateRightMenu(final boolean visible) {
        post(new Runnable() {
            public void run() {
                // The update runs later on the UI thread; any exception, including when no menu
                // item has been assigned, is logged instead of thrown.
                try {
                    XYToolBar.getRightMenuItem(XYToolBar.this).setEnabled(visible);
                    XYToolBar.getRightMenuItem(XYToolBar.this).setVisible(visible);
                } catch (Throwable e) {
                    WidgetsLogger.logException(e);
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Guards against a refresh before initPaint has created the paint.
        if (this.linePaint != null) {
            // On a skin change the divider takes the level-4 gray; nothing is invalidated here, so
            // the new color shows on the next draw.
            this.linePaint.setColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel4));
        }
    }

    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the line sits above them.
        if (this.showBottomLines) {
            // The line sits in the last pixel row: with a measured height of 144 it is drawn at y
            // = 143 across the full width.
            canvas.drawLine(0.0f, ((float) getMeasuredHeight()) - 1.0f, (float) getMeasuredWidth(), ((float) getMeasuredHeight()) - 1.0f, this.linePaint);
        }
    }

    public int getDefaultMenu() {
        return R.menu.widgets_main;
    }

    public TextView getTitleView() {
        return this.titleView;
    }

    public void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.widgets_layout_xhs_toolbar_title, this, true);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        TitleStyler.apply(this.titleView);
        this.contentView = this.titleView;
    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Keep the content view horizontally centered in the toolbar.
        if (this.contentView.getVisibility() != 8) {
            int contentCenterLeft = (getMeasuredWidth() - this.contentView.getMeasuredWidth()) / 2;
            this.contentView.layout(contentCenterLeft, 0, this.contentView.getMeasuredWidth() + contentCenterLeft, getMeasuredHeight());
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) this.contentView.getLayoutParams();
        // The 100dp is passed as padding, so the width spec's limit is the toolbar width less
        // 100dp; at density 3 and width 1080 that is 780px.
        int contentWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, ScreenUtils.dpToPxFromContext(getContext(), 100.0f), contentParams.width);
        int contentHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, contentParams.height);
        this.contentView.measure(contentWidthSpec, contentHeightSpec);
    }

    public void setCustomView(int resId) {
        // Only hides the built-in title; contentView still refers to it, so onLayout stops
        // positioning anything.
        this.contentView.setVisibility(8);
        LayoutInflater.from(getContext()).inflate(resId, this, true);
    }

    public void setCustomView(View view) {
        this.contentView.setVisibility(8);
        addView(view);
    }

    public void setLeftBtn(int iconResId) {
        View tvLeft = findViewById(R.id.widgets_tv_left);
        // Drops any existing left text view before switching to a navigation icon.
        if (!(tvLeft == null || tvLeft.getParent() == null)) {
            ((ViewGroup) tvLeft.getParent()).removeView(tvLeft);
        }
        this.leftButton.iconRes = iconResId;
        setNavigationIcon(ThemeUtils.getSkinDrawable(this.leftButton.iconRes));
    }

    public void setLeftBtn(boolean visible) {
        // A custom left view, when set, is toggled instead of the navigation icon; 0 is VISIBLE
        // and 8 is GONE.
        if (this.leftButton.view != null) {
            this.leftButton.view.setVisibility(visible ? 0 : 8);
        } else if (visible) {
            setNavigationIcon(ThemeUtils.getSkinDrawable(this.leftButton.iconRes));
        } else {
            setNavigationIcon(null);
        }
    }

    public void setRightVisible(boolean visible) {
        // Recorded even when no menu item exists yet.
        this.rightButton.visible = visible;
        if (this.rightMenuItem != null) {
            updateRightMenu(visible);
            View actionView = this.rightMenuItem.getActionView();
            if (actionView != null) {
                actionView.setVisibility(visible ? 0 : 8);
            }
        }
    }

    public void setShowBottomLines(boolean show) {
        this.showBottomLines = show;
        // postInvalidate lets this be called off the UI thread and redraws the divider with the
        // new flag.
        postInvalidate();
    }

    public void setTitle(int resId) {
        // titleView is null until onFinishInflate, so earlier calls are ignored; Toolbar's own
        // title is never set here.
        if (this.titleView != null) {
            this.titleView.setText(resId);
        }
    }

    public void setTitle(CharSequence title) {
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    public void setTitleMargin(int dp) {
        // Equal left and right padding keeps the text centered; this needs onFinishInflate to have
        // run, since titleView is used without a null check.
        this.titleView.setPadding(ScreenUtils.dpToPx((float) dp), 0, ScreenUtils.dpToPx((float) dp), 0);
        this.titleView.requestLayout();
        this.titleView.postInvalidate();
    }

    public class ToolbarButton {
        public int iconRes;
        public View view;
        public boolean visible;
    }
}
