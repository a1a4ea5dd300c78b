package lib.common.longlink.debug;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvodex.utils.XYUtilsCenter;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * The long link's floating log: the latest lines of the long-link log, shown at the bottom of
 * whichever screen is in front while the long-link developer screen has it switched on. The
 * window only shows lines; taps go through to the screen below.
 */
public final class LonglinkLogWindow implements Application.ActivityLifecycleCallbacks {
    public static final LonglinkLogWindow INSTANCE = new LonglinkLogWindow();

    /** Older lines are dropped once this many are kept. */
    private static final int MAX_LINES = 30;

    private final LinkedList<String> lines = new LinkedList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean showing;
    private WeakReference<Activity> host;
    private TextView view;

    private LonglinkLogWindow() {
    }

    /** Shows the window over the current screen and over every screen that comes to the front. */
    public void show() {
        runOnMain(() -> {
            if (showing) {
                return;
            }
            showing = true;
            XYUtilsCenter.getApp().registerActivityLifecycleCallbacks(this);
            Context current = XYUtilsCenter.getCurrentContext();
            if (current instanceof Activity) {
                attach((Activity) current);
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

    /** Adds a line of the long-link log; the window, if shown, is refreshed on the main thread. */
    public void append(String line) {
        synchronized (lines) {
            lines.add(line);
            while (lines.size() > MAX_LINES) {
                lines.removeFirst();
            }
        }
        runOnMain(this::refresh);
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    private void attach(Activity activity) {
        if (host != null && host.get() == activity && view != null) {
            return;
        }
        detach();
        TextView text = new TextView(activity);
        text.setTextSize(10f);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0x99000000);
        text.setMaxLines(MAX_LINES);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        host = new WeakReference<>(activity);
        view = text;
        refresh();
    }

    private void detach() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        host = null;
    }

    private void refresh() {
        if (view == null) {
            return;
        }
        synchronized (lines) {
            view.setText(TextUtils.join("\n", lines));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        attach(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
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
