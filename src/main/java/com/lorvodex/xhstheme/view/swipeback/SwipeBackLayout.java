/*
 * Turns a horizontal drag of an activity's content into finishing that activity. attachToActivity
 * moves the decor's first child under this layout, and touch events then go to a ViewDragHelper
 * whose DragCallback decides which drags may start, keeps the content on one side, and on release
 * settles it either back to 0 or fully off screen. The content's offset is held in contentLeft and
 * scrollPercent. onLayout uses it so a relayout keeps the dragged position, drawChild uses it to
 * fade the scrim, and the callback finishes the activity once the content has left completely.
 */
package com.lorvodex.xhstheme.view.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user drag a whole activity sideways to finish it. Attached to an activity, the layout
 * sits between the window's decor view and the activity's content; dragging the content from the
 * tracked edge (or from anywhere, with full-screen back on) past the threshold, or flinging it,
 * finishes the activity. While dragging, a scrim fades over the uncovered area.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Progress of a swipe, reported to every added listener.
     */
    public interface SwipeListener {
        /**
         * The drag state (one of ViewDragHelper's STATE_ values) or the swiped share of the width
         * changed.
         */
        void onScrollStateChange(int state, float scrollPercent);

        /**
         * A swipe started; edgeFlag is the edge it started from, or the tracked edges when full-
         * screen back let it start elsewhere.
         */
        void onEdgeTouch(int edgeFlag);

        /**
         * The content was dragged past the share of the width that finishes the activity on
         * release.
         */
        void onScrollOverThreshold();
    }

    /**
     * Share of the width that counts as the threshold. It is reported at 0.3 or more while
     * dragging, but a slow release finishes only when strictly above it.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;
    /**
     * Turned into pixels per second in the constructor. ViewDragHelper reports release velocities
     * below its minimum as 0, so a slow release is judged by distance alone in onViewReleased.
     */
    private static final int MIN_FLING_VELOCITY_DP = 400;
    /**
     * ARGB colour; drawChild scales its alpha byte down as the swipe progresses and keeps the
     * colour bytes.
     */
    private static final int SCRIM_COLOR = 0x99000000;
    /**
     * Equals ViewDragHelper's right-edge flag. It is compared only in finishesToTheLeft.
     */
    private static final int EDGE_RIGHT_DIRECTION = 2;

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private Activity activity;
    private View contentView;
    /**
     * Defaults to finishing rightward unless attachToActivity passes 2.
     */
    private int direction = 1;
    private int edgeFlags = ViewDragHelper.EDGE_LEFT;
    private boolean enableGesture = true;
    private boolean supportFullScreenBack;
    private boolean animFeedbackUnable;
    /**
     * Reset at every capture, so onScrollOverThreshold fires at most once per swipe.
     */
    private boolean overThresholdReported;
    private float scrollPercent;
    /**
     * Kept so that onLayout places the content where the drag left it rather than at 0.
     */
    private int contentLeft;
    /**
     * True only while onLayout runs; requestLayout reads it.
     */
    private boolean inLayout;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // Example: a density of 2.75 gives a minimum of 1100 px/s.
        dragHelper.setMinVelocity(MIN_FLING_VELOCITY_DP * getResources().getDisplayMetrics().density);
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void addSwipeListener(SwipeListener listener) {
        // Null and already-added listeners are ignored, so each listener hears each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * ViewDragHelper edge flags: 1 left, 2 right, 4 top, 8 bottom.
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        // Kept for tryCaptureView's edge test and its onEdgeTouch report, and passed on so the
        // helper tracks those edges.
        this.edgeFlags = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        this.enableGesture = enable;
    }

    /**
     * With full-screen back a horizontal drag may start anywhere on the content, not only at the
     * tracked edge.
     */
    public void setIsSupportFullScreenBack(boolean support) {
        this.supportFullScreenBack = support;
    }

    /**
     * True turns the scrim off, so nothing but the content itself moves during a swipe.
     */
    public void setAnimFeedbackUnable(boolean unable) {
        this.animFeedbackUnable = unable;
        // Redraws at once so the scrim appears or goes without waiting for the next move.
        invalidate();
    }

    /**
     * Moves the activity's content below this layout and puts this layout into the decor view.
     * Direction 2 finishes by swiping to the left; any other value by swiping to the right.
     */
    public void attachToActivity(Activity activity, int direction) {
        // Both values are stored even when the early return below skips the move.
        this.activity = activity;
        this.direction = direction;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Already attached, or a decor with no child: nothing is moved, so a second call does no
        // harm.
        if (getParent() == decor || decor.getChildCount() == 0) {
            return;
        }
        View decorChild = decor.getChildAt(0);
        // The child must leave the decor before addView, since a view may have only one parent.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    /**
     * Puts the content back into the decor view in this layout's place.
     */
    public void removeFromActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Not attached to this activity's decor, so there is nothing to restore.
        if (getParent() != decor) {
            return;
        }
        View content = contentView;
        // This layout leaves the decor first; the content then moves from it back into the decor.
        decor.removeView(this);
        if (content != null) {
            removeView(content);
            decor.addView(content);
        }
        // With contentView null, both touch methods return false, so no further drag can start.
        contentView = null;
        this.activity = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Gesture off or nothing attached: the children get the events unchanged.
        if (!enableGesture || contentView == null) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            // ViewDragHelper loses track of a pointer when events arrive out of order.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture || contentView == null) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, whether or not the helper
        // captured.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        inLayout = true;
        View content = contentView;
        if (content != null) {
            // Only the content is placed, at its measured size and shifted by contentLeft, with
            // top 0.
            content.layout(contentLeft, 0, contentLeft + content.getMeasuredWidth(), content.getMeasuredHeight());
        } else {
            // Before attachment the layout behaves as a plain FrameLayout.
            super.onLayout(changed, left, top, right, bottom);
        }
        inLayout = false;
    }

    @Override
    public void requestLayout() {
        // Dropped while onLayout runs, so placing the content there does not queue another layout
        // pass.
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The content is drawn first, so the scrim lands on top of the uncovered strip only.
        boolean result = super.drawChild(canvas, child, drawingTime);
        // No scrim once the helper is idle, so the content never ends up with a stale shade after
        // it settles.
        if (child == contentView && !animFeedbackUnable && scrollPercent > 0f
                && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            // Example: the alpha byte 0x99 (153) at scrollPercent 0.4 gives 153 × 0.6 = 91.8, cut
            // to 91.
            int alpha = (int) (((SCRIM_COLOR >>> 24) & 0xff) * (1f - scrollPercent));
            int color = (alpha << 24) | (SCRIM_COLOR & 0xffffff);
            // Saving and restoring keeps the clip from reaching anything drawn afterwards.
            canvas.save();
            // If the content moved right, the strip from 0 to its left edge is uncovered.
            // Otherwise it moved left, and the strip from its right edge to the width is
            // uncovered.
            if (child.getLeft() > 0) {
                canvas.clipRect(0, 0, child.getLeft(), getHeight());
            } else {
                canvas.clipRect(child.getRight(), 0, getWidth(), getHeight());
            }
            canvas.drawColor(color);
            canvas.restore();
        }
        return result;
    }

    @Override
    public void computeScroll() {
        // Keeps asking for frames while the helper is animating a released view toward its final
        // position.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private boolean finishesToTheLeft() {
        return direction == EDGE_RIGHT_DIRECTION;
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the attached content can be dragged, and only while gestures are on.
            if (child != contentView || !enableGesture) {
                return false;
            }
            boolean fromEdge = dragHelper.isEdgeTouched(edgeFlags, pointerId);
            // A touch away from the tracked edges starts a drag only with full-screen back on.
            if (!fromEdge && !supportFullScreenBack) {
                return false;
            }
            overThresholdReported = false;
            // The copy lets a listener add listeners during the callback without breaking the
            // loop.
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                // Reports the tracked edge flags, not the edge actually touched.
                listener.onEdgeTouch(edgeFlags);
            }
            return true;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper intercept horizontal drags that start over clickable
            // children.
            return child == contentView ? getWidth() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int width = child.getWidth();
            // Example, width 1080: finishing left, left stays within −1080…0. Otherwise a drag to
            // −40 becomes 0 and one to 1200 becomes 1080.
            if (finishesToTheLeft()) {
                return Math.min(0, Math.max(left, -width));
            }
            return Math.min(width, Math.max(left, 0));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The content never moves vertically.
            return 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Taking at least 1 avoids dividing by zero before the content has a width.
            int width = Math.max(changedView.getWidth(), 1);
            contentLeft = left;
            // Example: left 324 with width 1080 gives 0.3, which reports the threshold while
            // dragging.
            scrollPercent = Math.abs((float) left / width);
            invalidate();
            // Only during STATE_DRAGGING, so a settle forward or back does not report the
            // threshold.
            if (!overThresholdReported && scrollPercent >= SCROLL_THRESHOLD
                    && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                overThresholdReported = true;
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onScrollOverThreshold();
                }
            }
            // Sent on every move, during the drag and during settling.
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onScrollStateChange(dragHelper.getViewDragState(), scrollPercent);
            }
            Activity host = activity;
            // The share reaches 1 only when the content is clamped fully off screen. The
            // isFinishing check keeps later moves at 1 from finishing again.
            if (scrollPercent >= 1f && host != null && !host.isFinishing()) {
                host.finish();
                // Turns off the window animation, since the content has already slid away.
                host.overridePendingTransition(0, 0);
            }
        }

        /**
         * A fling away from the start edge, or a release past the threshold, completes the swipe;
         * anything else slides the content back.
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            boolean complete;
            if (finishesToTheLeft()) {
                // Example, finishing left: xvel −900 completes. xvel 0 with 0.35 completes. xvel 0
                // with exactly 0.3 slides back, and xvel +500 slides back at any distance.
                complete = xvel < 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD);
            } else {
                complete = xvel > 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD);
            }
            // Example, width 1080: a completed swipe settles at −1080 (leftward) or 1080;
            // otherwise it settles at 0.
            int finalLeft = complete ? (finishesToTheLeft() ? -width : width) : 0;
            // The helper animates toward finalLeft; computeScroll drives the frames and invalidate
            // starts the first.
            dragHelper.settleCapturedViewAt(finalLeft, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Passes on each helper state change with the last known share.
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onScrollStateChange(state, scrollPercent);
            }
        }
    }
}
