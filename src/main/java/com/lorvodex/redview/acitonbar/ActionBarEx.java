package com.lorvodex.redview.acitonbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The base of the app's action bars: from top to bottom a strip behind the status bar, the bar's
 * own content (see {@link #getContentLayout()}) and a thin bottom line. The strip has the status
 * bar's height only when the screen draws under a translucent status bar, and the skin engine
 * colours it with {@link #setStatusBarColor(int)}.
 */
public class ActionBarEx extends LinearLayout {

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
        contentLayout = new FrameLayout(context);
        bottomLineView = new View(context);
        int lineHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                getResources().getDisplayMetrics()));
        addView(statusBarView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(bottomLineView, new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight));
    }

    /**
     * Where a subclass puts the bar's own views.
     */
    protected FrameLayout getContentLayout() {
        return contentLayout;
    }

    public void setStatusBarColor(int color) {
        statusBarView.setBackgroundColor(color);
    }

    public void setBottomLineBackground(Drawable drawable) {
        bottomLineView.setBackground(drawable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LayoutParams params = (LayoutParams) statusBarView.getLayoutParams();
        int height = drawsUnderStatusBar() ? statusBarHeight() : 0;
        if (params.height != height) {
            params.height = height;
            statusBarView.setLayoutParams(params);
        }
    }

    private boolean drawsUnderStatusBar() {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        int flags = activity.getWindow().getAttributes().flags;
        if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            return true;
        }
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        return (ui & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
