/*
 * Attaches a swipe-back layout to one activity and exposes it. setupSwipeBack must run first: it
 * clears the window backgrounds, inflates the layout and attaches it with the shared static
 * swipeDirection. It also hooks an edge-touch listener that makes the activity translucent through
 * TranslucentHelper. The setters and releaseSwipeBack use the layout without a null check, so they
 * need setup to have run; findViewById returns null until then.
 */
package swipeback.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvodex.xhstheme.R;
import com.lorvodex.xhstheme.view.swipeback.SwipeBackLayout;

public class SwipeBackHelper {

    /**
     * Static, so every helper attaches with the same value, and a change affects only setups that
     * run afterwards.
     */
    public static int swipeDirection = 1;
    public Activity activity;
    public SwipeBackLayout swipeLayout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }


    /**
     * Find the specified View by id in the swipe layout.
     *
     * @param id the id of resource to find
     * @return the view found in the swipe layout, or null before the layout is set up
     */
    public <T extends View> T findViewById(int id) {
        return swipeLayout == null ? null : (T) swipeLayout.findViewById(id);
    }

    public SwipeBackLayout getSwipeLayout() {
        return swipeLayout;
    }

    public void setAnimFeedback(boolean anim) {
        swipeLayout.setAnimFeedbackUnable(anim);
    }

    public void setupSwipeBack() {
        // ColorDrawable(0) is fully transparent, so both the window and its decor view lose any
        // opaque background.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activity.getWindow().getDecorView().setBackground(new ColorDrawable(0));
        swipeLayout = (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.xhs_theme_swipeback_base, null);
        swipeLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollOverThreshold() {

            }

            @Override
            public void onEdgeTouch(int state) {
                // Runs on every edge touch, calling TranslucentHelper again each time.
                TranslucentHelper.makeActivityTranslucent(SwipeBackHelper.this.activity);

            }

            @Override
            public void onScrollStateChange(int i, float v) {

            }
        });
        swipeLayout.setEdgeTrackingEnabled(1);
        swipeLayout.attachToActivity(activity, swipeDirection);
    }

    public void setGestureEnabled(boolean enable) {
        swipeLayout.setEnableGesture(enable);
    }

    public void releaseSwipeBack() {
        swipeLayout.removeFromActivity(activity);
    }

    /**
     * Returns the same layout as getSwipeLayout.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeLayout;
    }
}
