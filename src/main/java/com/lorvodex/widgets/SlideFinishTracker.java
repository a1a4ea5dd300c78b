/*
 * Holds the gesture state for one layout. onInterceptTouchEvent decides when a drag starts.
 * onTouchEvent moves the content with scrollTo and, on release, chooses slide-out or slide-back.
 * computeScroll steps the Scroller frame by frame until it ends. The layout must forward all three
 * calls, or the drag and the animation stop.
 */
package com.lorvodex.widgets;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * The swipe-right-to-close gesture shared by {@link SildingFinishLayout} and
 * {@link SildingFinishLinearLayout}: a horizontal drag to the right moves the layout's content with
 * the finger; released past a third of the width, or flung to the right, the content slides out
 * and the layout reports the slide as finished; otherwise it slides back.
 */
final class SlideFinishTracker {

    interface Callback {
        void onSlideOut();
    }

    private final View view;
    private final Callback callback;
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean slidingOut;

    SlideFinishTracker(View view, Callback callback) {
        this.view = view;
        this.callback = callback;
        this.scroller = new Scroller(view.getContext());
        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
        this.touchSlop = configuration.getScaledTouchSlop();
        // A fling needs four times the system's minimum fling speed, in pixels per second.
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                trackVelocity(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = Math.abs(event.getRawY() - downY);
                // A drag starts once the finger is more than the touch slop right of the down
                // point and under half as far vertically: dx 40 with dy 15 starts one, while dy 25
                // doesn't. No drag starts during a slide-out.
                if (!slidingOut && dx > touchSlop && dy < dx / 2) {
                    dragging = true;
                    lastX = event.getRawX();
                }
                trackVelocity(event);
                // Returning true takes the rest of the gesture from the child, which then gets a
                // cancel.
                return dragging;
            default:
                return false;
        }
    }

    boolean onTouchEvent(MotionEvent event) {
        trackVelocity(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Also reached when no child took the down event; then only the horizontal
                // distance past the slop is checked.
                if (!dragging && event.getRawX() - downX > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving right gives a negative offset, which makes scrollX negative
                    // and shifts the content right.
                    int offset = (int) (lastX - event.getRawX());
                    lastX = event.getRawX();
                    // The content only moves right of its resting place.
                    int target = Math.min(0, view.getScrollX() + offset);
                    view.scrollTo(target, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    float velocityX = 0;
                    if (velocityTracker != null) {
                        // Units of 1000 give pixels per second; positive means to the right.
                        velocityTracker.computeCurrentVelocity(1000);
                        velocityX = velocityTracker.getXVelocity();
                    }
                    // E.g. with width 1080, the content must have moved 360 px.
                    boolean pastThird = -view.getScrollX() >= view.getWidth() / 3;
                    // A cancel always slides back, however far or fast the drag went.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && (pastThird || velocityX > minFlingVelocity)) {
                        slideOut();
                    } else {
                        slideBack();
                    }
                }
                dragging = false;
                recycleVelocity();
                return true;
            default:
                return true;
        }
    }

    /**
     * Called from the layout's computeScroll.
     */
    void computeScroll() {
        if (scroller.computeScrollOffset()) {
            view.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            view.postInvalidateOnAnimation();
            // The callback fires only after the last frame of a slide-out, never after a
            // slide-back.
            if (scroller.isFinished() && slidingOut) {
                slidingOut = false;
                callback.onSlideOut();
            }
        }
    }

    private void slideOut() {
        slidingOut = true;
        // E.g. width 1080 and scrollX -400 give a distance of 680; the scroll ends at -1079 and
        // lasts 680 ms, one millisecond per pixel.
        int distance = view.getWidth() + view.getScrollX();
        scroller.startScroll(view.getScrollX(), 0, -distance + 1, 0, Math.abs(distance));
        view.postInvalidateOnAnimation();
    }

    private void slideBack() {
        int distance = view.getScrollX();
        // Returns to scrollX 0; from -200 this takes 200 ms.
        scroller.startScroll(view.getScrollX(), 0, -distance, 0, Math.abs(distance));
        view.postInvalidateOnAnimation();
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Raw coordinates, since the view itself moves under the finger.
        MotionEvent raw = MotionEvent.obtain(event);
        raw.setLocation(event.getRawX(), event.getRawY());
        velocityTracker.addMovement(raw);
        // Only the copy is recycled; the original event belongs to the caller.
        raw.recycle();
    }

    private void recycleVelocity() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            // Set to null, so the next gesture obtains a fresh tracker.
            velocityTracker = null;
        }
    }
}
