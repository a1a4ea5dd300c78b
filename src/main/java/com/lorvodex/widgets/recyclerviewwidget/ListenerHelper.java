/*
 * Drives load-more for a LoadMoreRecycleView through three listeners that call its
 * notifyLastItemVisible. A touch listener records whether the finger last moved up, in scrollingUp
 * and lastY. A scroll listener reads that flag on each scroll state change and notifies when a
 * last visible position falls within threshold of the adapter's end. A layout listener covers
 * content shorter than the screen, which cannot be scrolled. It notifies once and then detaches
 * itself. The scroll check depends on addLoadMoreListeners having installed the touch listener.
 */
package com.lorvodex.widgets.recyclerviewwidget;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerHelper {

    /**
     * Counted back from the adapter's end. With 20 items and threshold 3, a last visible position
     * of 17 or higher triggers loading.
     */
    public int threshold = 3;

    /**
     * Written by the touch listener and read by the scroll listener; true when the last move went
     * up the screen.
     */
    public boolean scrollingUp;

    public final float getLastY() {
        return this.lastY;
    }

    public float lastY;

    /**
     * Sums the measured heights of the first childCount children the layout manager holds. Width
     * may be at most the RecyclerView's width, and a zero height spec is UNSPECIFIED. It stops at
     * the first missing child, or at once with no layout manager, and returns the sum so far.
     */
    public final int measureChildrenHeight(RecyclerView rv, int childCount) {
        Intrinsics.checkParameterIsNotNull(rv, "rv");
        int height = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.AT_MOST);

        for(int i = 0; i < childCount; ++i) {
            View child = rv.getLayoutManager() != null ? rv.getLayoutManager().getChildAt(i) : null;
            if(child == null) {
                return height;
            }
            if(child.getLayoutParams() == null) {
                // Gives the child match-parent width and wrap-content height so measure has params
                // to read.
                child.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            }

            child.measure(widthSpec, 0);
            height += child.getMeasuredHeight();
        }

        return height;
    }


    /**
     * Holds only the listener from the latest attachLayoutListener call, which is the one
     * removeLayoutListener detaches.
     */
    public View.OnLayoutChangeListener layoutListener;

    public final void setLastY(float lastY) {
        this.lastY = lastY;
    }


    public final int getThreshold() {
        return this.threshold;
    }

    public final void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public final void addLoadMoreListeners(final LoadMoreRecycleView loadMoreRecycleView) {
        Intrinsics.checkParameterIsNotNull(loadMoreRecycleView, "loadMoreRecycleView");
        // Fires on every scroll state change, but checks positions only while the adapter is set
        // and the last finger move went up.
        loadMoreRecycleView.addOnScrollListener((RecyclerView.OnScrollListener)(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                if(recyclerView.getAdapter() != null && ListenerHelper.this.isScrollingUp()) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if(layoutManager instanceof LinearLayoutManager) {
                        // Uses the last position that is even partly visible, compared against the
                        // adapter's current item count.
                        if(((LinearLayoutManager)layoutManager).findLastVisibleItemPosition() >= recyclerView.getAdapter().getItemCount() - ListenerHelper.this.getThreshold()) {
                            loadMoreRecycleView.notifyLastItemVisible();
                        }
                    } else if(layoutManager instanceof StaggeredGridLayoutManager) {
                        // One slot per span; the loop notifies once for the first span whose last
                        // visible position reaches the limit.
                        int[] lastVisiblePos = new int[((StaggeredGridLayoutManager)layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(lastVisiblePos);
                        int[] positions = lastVisiblePos;
                        int length = lastVisiblePos.length;

                        for(int index = 0; index < length; ++index) {
                            int position = positions[index];
                            if(position >= recyclerView.getAdapter().getItemCount() - ListenerHelper.this.getThreshold()) {
                                loadMoreRecycleView.notifyLastItemVisible();
                                break;
                            }
                        }
                    } else if(layoutManager instanceof GridLayoutManager) {
                        int [] lastVisiblePos = new int[((GridLayoutManager)layoutManager).getSpanCount()];
                        if(lastVisiblePos[0] >= recyclerView.getAdapter().getItemCount() - ListenerHelper.this.getThreshold()) {
                            loadMoreRecycleView.notifyLastItemVisible();
                        }
                    }
                }

            }
        }));
        // Replaces any touch listener already set on this view. Returning false leaves each event
        // to the RecyclerView's own handling.
        loadMoreRecycleView.setOnTouchListener((View.OnTouchListener)(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                Intrinsics.checkParameterIsNotNull(event, "event");
                switch(event.getAction()) {
                case 0:
                    ListenerHelper.this.setLastY(event.getY());
                    return false;
                case 1:
                default:
                    return false;
                case 2:
                    // Example: lastY 500 and a move to 480 give -20, so scrollingUp becomes true.
                    ListenerHelper.this.setScrollingUp(event.getY() - ListenerHelper.this.getLastY() < 0.0F);
                    ListenerHelper.this.setLastY(event.getY());
                    return false;
                }
            }
        }));
    }

    public final boolean isScrollingUp() {
        return this.scrollingUp;
    }

    public final void setScrollingUp(boolean scrollingUp) {
        this.scrollingUp = scrollingUp;
    }

    public final void attachLayoutListener(final LoadMoreRecycleView rv) {
        Intrinsics.checkParameterIsNotNull(rv, "rv");

        // Each call builds a new listener with its own state. The listener detaches after
        // notifying once or after seeing content taller than the screen.
        this.layoutListener = new View.OnLayoutChangeListener() {
            // Holds the last measured total height. It starts at -1, so the first measurement
            // always differs.
            int lastChildCount;
            final int screenHeight;
            {
                lastChildCount = -1;
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                // Height of the whole display in pixels, or 0 without metrics; at 0, any nonzero
                // content height detaches the listener without notifying.
                screenHeight = displayMetrics != null ? displayMetrics.heightPixels : 0;
            }

            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // LinearLayoutManager and its subclasses such as GridLayoutManager are measured;
                // any other manager removes the listener at once.
                if(!(rv.getLayoutManager() instanceof LinearLayoutManager)) {
                    rv.removeOnLayoutChangeListener(this);
                } else {
                    int currentRecyclerViewHeight = ListenerHelper.this.measureChildrenHeight(rv, rv.getChildCount());
                    // Content shorter than the screen cannot be scrolled far enough to reach the
                    // scroll listener's check, so loading is requested here directly. Content
                    // exactly as tall as the screen matches neither branch and stays attached.
                    if(currentRecyclerViewHeight < this.screenHeight && this.lastChildCount != currentRecyclerViewHeight) {
                        this.lastChildCount = currentRecyclerViewHeight;
                        rv.removeOnLayoutChangeListener(this);
                        rv.notifyLastItemVisible();
                    }

                    if(currentRecyclerViewHeight > this.screenHeight) {
                        rv.removeOnLayoutChangeListener(this);
                    }

                }
            }
        };
        rv.addOnLayoutChangeListener(this.layoutListener);
    }

    public final void removeLayoutListener(LoadMoreRecycleView rv) {
        Intrinsics.checkParameterIsNotNull(rv, "rv");
        View.OnLayoutChangeListener listener = this.layoutListener;
        if(listener != null) {
            rv.removeOnLayoutChangeListener(listener);
        }

    }
}
