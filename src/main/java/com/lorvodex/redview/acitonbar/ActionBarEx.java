/*
 * Builds a vertical stack of a status bar strip, a 44dp content frame and a one-pixel bottom line,
 * and gives subclasses helpers that read app-namespace attributes and convert dp. The strip starts
 * at height 0 and is sized on each attach from the window's layout flags. Colours and the line
 * come from XML or from the setters.
 */
package com.lorvodex.redview.acitonbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A title bar frame: a status bar strip on top (only when the window draws under the status bar),
 * the bar content, and a one-pixel line at the bottom. Subclasses put their views into
 * {@link #getContentLayout()}.
 * <p>
 * XML attributes are read by name from the app namespace: {@code ab_statusBarColor} (colour) and
 * {@code ab_bottomLineResId} (drawable or colour of the bottom line).
 */
public class ActionBarEx extends LinearLayout {
    /**
     * The res-auto namespace is the one layout XML uses for app-defined attributes, under the app:
     * prefix.
     */
    protected static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final View statusBarView;
    private final FrameLayout contentLayout;
    private final View bottomLineView;

    public ActionBarEx(Context context) {
        this(context, null);
    }

    public ActionBarEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        statusBarView = new View(context);
        addView(statusBarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        contentLayout = new FrameLayout(context);
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        bottomLineView = new View(context);
        // The default line is black at alpha 0x1A, about 10% opacity; ab_bottomLineResId or
        // setBottomLineBackground replace it.
        bottomLineView.setBackground(new ColorDrawable(0x1A000000));
        // The line is one pixel, not one dp, so it stays a hairline on every density.
        addView(bottomLineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        if (attrs != null) {
            // Without the attribute the strip is transparent.
            int statusBarColor = attrColor(attrs, "ab_statusBarColor", Color.TRANSPARENT);
            statusBarView.setBackgroundColor(statusBarColor);
            int bottomLineRes = attrs.getAttributeResourceValue(APP_NAMESPACE, "ab_bottomLineResId", 0);
            if (bottomLineRes != 0) {
                bottomLineView.setBackgroundResource(bottomLineRes);
            }
        }
    }

    public final FrameLayout getContentLayout() {
        return contentLayout;
    }

    public void setStatusBarColor(int color) {
        statusBarView.setBackgroundColor(color);
    }

    public void setBottomLineBackground(Drawable drawable) {
        bottomLineView.setBackground(drawable);
    }

    public void setBottomLineVisible(boolean visible) {
        bottomLineView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The strip takes the status bar height only while the window lays out under it.
        boolean underStatusBar = (getWindowSystemUiVisibility() & SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        int height = underStatusBar ? statusBarHeight() : 0;
        // Layout params are reassigned only on a change, which avoids a needless layout request.
        if (params.height != height) {
            params.height = height;
            statusBarView.setLayoutParams(params);
        }
    }

    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimen is looked up by name; if it is absent the id is 0 and 24dp is used.
        return id > 0 ? getResources().getDimensionPixelSize(id) : dp(24);
    }

    protected final int dp(float value) {
        // The cast truncates: dp(10) at density 2.625 is 26.25, giving 26 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Resolves a colour attribute given as a resource reference or a literal such as #ff0000.
     */
    protected final int attrColor(AttributeSet attrs, String name, int defValue) {
        // A resource reference wins; for a literal this returns 0 and the text value is parsed
        // instead.
        int resId = attrs.getAttributeResourceValue(APP_NAMESPACE, name, 0);
        if (resId != 0) {
            return getResources().getColor(resId, getContext().getTheme());
        }
        String value = attrs.getAttributeValue(APP_NAMESPACE, name);
        if (value == null) {
            return defValue;
        }
        try {
            // Accepts #RRGGBB or #AARRGGBB, so #ff0000 gives opaque red, 0xFFFF0000; anything
            // unparseable falls back to defValue.
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return defValue;
        }
    }

    /**
     * Resolves a text attribute given as a string resource or a literal.
     */
    protected final String attrText(AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(APP_NAMESPACE, name, 0);
        if (resId != 0) {
            return getResources().getString(resId);
        }
        // A literal comes back as written and an absent attribute as null, which setTitleText
        // shows as empty and the side setters treat as hidden.
        return attrs.getAttributeValue(APP_NAMESPACE, name);
    }
}
