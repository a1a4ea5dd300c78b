/*
 * show registers this object for activity lifecycle callbacks and attaches a text view to the
 * front activity's decor view. From then on, each resumed activity receives the view and its
 * host's pause removes it, so at most one view exists at a time. hide unregisters the callbacks
 * and removes the view. Show, hide and refresh run on the main thread, posting when called from
 * another thread, and the showing flag turns repeated show or hide calls into no-ops.
 */
package lib.common.debug;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvodex.utils.XYUtilsCenter;

import java.lang.ref.WeakReference;

/**
 * A developer window of plain text at the top or bottom of whichever screen is in front while it
 * is shown. It only shows text; taps go through to the screen below. Subclasses give the text.
 */
public abstract class FloatingTextWindow implements Application.ActivityLifecycleCallbacks {
    /**
     * A Gravity value used as the text view's layout gravity inside the decor view.
     */
    private final int gravity;
    private final int maxLines;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean showing;
    /**
     * Weak so the window never keeps a finished activity alive; compared against resumed and
     * paused activities to tell where the view is.
     */
    private WeakReference<Activity> host;
    private TextView view;

    /** @param maxLines the most lines the view shows, or 0 for no limit */
    protected FloatingTextWindow(int gravity, int maxLines) {
        this.gravity = gravity;
        this.maxLines = maxLines;
    }

    /** The text the window shows now. */
    protected abstract CharSequence text();

    /** Shows the window over the current screen and over every screen that comes to the front. */
    public void show() {
        runOnMain(() -> {
            if (showing) {
                return;
            }
            showing = true;
            // Registered before attaching, so an activity that resumes later is picked up even
            // when no activity is current now.
            XYUtilsCenter.getApp().registerActivityLifecycleCallbacks(this);
            // If the current context is not an activity, nothing shows until some activity
            // resumes.
            if (XYUtilsCenter.getCurrentContext() instanceof Activity) {
                attach((Activity) XYUtilsCenter.getCurrentContext());
            }
        });
    }

    public void hide() {
        runOnMain(() -> {
            if (!showing) {
                return;
            }
            showing = false;
            XYUtilsCenter.getApp().unregisterActivityLifecycleCallbacks(this);
            detach();
        });
    }

    /** Redraws the window, if shown, on the main thread. */
    protected final void refreshOnMain() {
        runOnMain(this::refresh);
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            // Posted actions run in order on the main looper, so a show followed by a hide from a
            // background thread keeps its order.
            mainHandler.post(action);
        }
    }

    private void attach(Activity activity) {
        // Already on this activity, for example when onActivityResumed follows the attach made by
        // show; keeps the view instead of adding a second one.
        if (host != null && host.get() == activity && view != null) {
            return;
        }
        // Removes the view from any previous activity first, which keeps the single-view rule.
        detach();
        TextView text = new TextView(activity);
        text.setTextSize(10f);
        text.setTextColor(Color.WHITE);
        // Black at alpha 0x99, about 60% opaque, so the screen below stays visible through the
        // strip.
        text.setBackgroundColor(0x99000000);
        // 0 or less leaves the line count unlimited.
        if (maxLines > 0) {
            text.setMaxLines(maxLines);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        host = new WeakReference<>(activity);
        view = text;
        // Fills the new view at once instead of waiting for the next refreshOnMain.
        refresh();
    }

    private void detach() {
        // The parent check skips a view that was never added or was already removed.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        host = null;
    }

    private void refresh() {
        if (view != null) {
            // text() is asked only while a view exists, so subclasses are not queried while the
            // window is hidden.
            view.setText(text());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        attach(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the host's own pause detaches; the next resumed activity then attaches a fresh
        // view.
        if (host != null && host.get() == activity) {
            detach();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
