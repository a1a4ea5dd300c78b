/*
 * Wires SlideFinishTracker into a RelativeLayout. Interception, touch handling and computeScroll
 * are all forwarded to the tracker. The tracker's finish callback becomes the public listener
 * call.
 */
package com.lorvodex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that closes its screen with a swipe to the right: the content follows the
 * finger and, let go far enough or flung, slides out, after which the listener is told.
 */
public class SildingFinishLayout extends RelativeLayout {

    public interface OnSlideFinishListener {
        void onSlideFinish();
    }

    private OnSlideFinishListener listener;
    private final SlideFinishTracker tracker;

    public SildingFinishLayout(Context context) {
        this(context, null);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The lambda reads listener only when the slide ends, so a listener set after construction
        // is still called; with none set, the finish does nothing.
        tracker = new SlideFinishTracker(this, () -> {
            if (listener != null) {
                listener.onSlideFinish();
            }
        });
    }

    public void setOnSildingFinishListener(OnSlideFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Children keep receiving events until the tracker sees a rightward drag and takes over
        // the gesture.
        return tracker.onInterceptTouchEvent(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return tracker.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        tracker.computeScroll();
    }
}
