/*
 * RecyclerView that settles with its parent which of them handles a drag. On down it asks the
 * parent not to intercept. On each later move it compares raw screen deltas against the previous
 * move: mostly horizontal movement keeps the parent out, and mostly vertical movement lets the
 * parent intercept. With dragable on, dragging outward past a fully visible first or last item
 * hands the gesture to the parent. Turning interceptEnabled off skips all of this.
 */
package com.lorvodex.widgets.recyclerviewwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 防止父view拦截实现该事件
 *
 */
public class HorizontalRecyclerView extends RecyclerView
{
    /**
     * Raw screen coordinates of the previous move event; each move measures its deltas against
     * them.
     */
    public float startY = 0;
    public float startX = 0;
    /**
     * Set on down, so the first move of a gesture only records its position. Without this, it
     * would be compared against the last point of an earlier gesture.
     */
    public boolean touchDown = false;
    /**
     * When true, dragging past either end of the list gives the gesture back to the parent.
     */
    public boolean dragable = false;
    public boolean interceptEnabled = true;

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public void setDragable(boolean dragable) {
        this.dragable = dragable;
    }

    public boolean getDragable() {
        return dragable;
    }

    public void setIsInterceptEvent(boolean intercept){
        this.interceptEnabled = intercept;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //未开启拦截处理时，直接交给父类处理
        if (!interceptEnabled) {
            return super.onInterceptTouchEvent(ev);
        }

        float x = ev.getRawX();
        float y = ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDown = true;
                //请求父view不要拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchDown) {
                    touchDown = false;
                } else {
                    if (dragable) {
                        float deltaX = x - startX;
                        // The cast requires a LinearLayoutManager and fails with any other layout
                        // manager.
                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager) getLayoutManager();
                        int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

                        // Example: with 10 items and item 9 fully shown, a leftward move (deltaX
                        // below 0) hands over to the parent; so does a rightward move with item 0
                        // fully shown. This path returns before startX and startY are updated.
                        if ((lastVisibleItem == layoutManager.getItemCount() - 1 && deltaX < 0)
                                || (firstVisibleItem == 0 && deltaX > 0)) {
                            //请求父view拦截事件
                            getParent().requestDisallowInterceptTouchEvent(false);
                            return super.onInterceptTouchEvent(ev);
                        }
                    }
                    float dx = Math.abs(x - startX);
                    float dy = Math.abs(y - startY);
                    // Moves of at most 1 pixel on both axes change nothing.
                    if (dx > 1 || dy > 1) {//有滚动时才去跟踪拦截
                        // Example: dx 10 and dy 12 keep the parent out, because 12 is below 12.5;
                        // dy 13 lets the parent intercept.
                        if (dy < 1.25F * dx) {//x滚动优先，Y方向滚动时忽略
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            //垂直方向滑动时允许父view拦截
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                startX = x;
                startY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returns the first position that is even partly visible. It returns 0 for a layout manager
     * that is not linear, and RecyclerView.NO_POSITION when nothing is laid out.
     */
    public int getCurrentItem() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager))
        {
            return 0;
        }
        return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }
}
