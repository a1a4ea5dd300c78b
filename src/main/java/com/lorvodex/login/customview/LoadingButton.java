/*
 * Wraps a button's content in a frame that also holds a hidden indeterminate spinner, added in the
 * constructor and centred at 24 dp square. showLoading hides every other child and shows the
 * spinner, and hideLoading reverses it.
 */
package com.lorvodex.login.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A button whose content gives way to a spinner while its request runs.
 */
public class LoadingButton extends FrameLayout {

    private final ProgressBar progressBar;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        // 24 dp in pixels, rounded: on a screen of density 3 this is 72 px.
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void showLoading() {
        // INVISIBLE, not GONE, so the content still takes its space and the frame keeps its size
        // while the spinner shows.
        setContentVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        setContentVisibility(View.VISIBLE);
    }

    /**
     * Touches every child except the spinner, so hideLoading makes all of them VISIBLE, including
     * one that was hidden before showLoading.
     */
    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != progressBar) {
                child.setVisibility(visibility);
            }
        }
    }
}
