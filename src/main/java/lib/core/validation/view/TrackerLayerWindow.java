package lib.core.validation.view;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvodex.utils.XYUtilsCenter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The tracker validation layer: the latest records of {@link TrackerAgent} ("source: answer"),
 * shown at the top of whichever screen is in front while it is switched on. It only shows text;
 * taps go through to the screen below.
 */
final class TrackerLayerWindow implements Application.ActivityLifecycleCallbacks {
    static final TrackerLayerWindow INSTANCE = new TrackerLayerWindow();

    /** The layer lists this many of the latest records. */
    private static final int SHOWN_RECORDS = 20;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean showing;
    private WeakReference<Activity> host;
    private TextView view;

    private TrackerLayerWindow() {
    }

    void show() {
        runOnMain(() -> {
            if (showing) {
                return;
            }
            showing = true;
            XYUtilsCenter.getApp().registerActivityLifecycleCallbacks(this);
            if (XYUtilsCenter.getCurrentContext() instanceof Activity) {
                attach((Activity) XYUtilsCenter.getCurrentContext());
            }
        });
    }

    void hide() {
        runOnMain(() -> {
            if (!showing) {
                return;
            }
            showing = false;
            XYUtilsCenter.getApp().unregisterActivityLifecycleCallbacks(this);
            detach();
        });
    }

    /** Called when a record is added; the layer, if shown, is redrawn on the main thread. */
    void onRecordsChanged() {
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
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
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
        List<String[]> records = TrackerAgent.Companion.getInstance().getRecords();
        StringBuilder text = new StringBuilder();
        for (int i = Math.max(0, records.size() - SHOWN_RECORDS); i < records.size(); i++) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(records.get(i)[0]).append(": ").append(records.get(i)[1]);
        }
        view.setText(text);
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
