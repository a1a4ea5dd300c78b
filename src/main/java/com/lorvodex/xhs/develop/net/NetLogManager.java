/*
 * Keeps a floating shortcut button on the content view of the resumed app activity while the log
 * is switched on. show registers one lifecycle callback with the application and sets status to
 * SHOWING, and disAppear sets it to GONE. Neither touches views directly. Each onActivityResumed
 * stores the activity in a soft reference and calls showFloatingView, which adds the button if
 * SHOWING and absent or removes it if GONE and present. OpenNetLogAction later reads the same
 * reference to open the log screen.
 */
package com.lorvodex.xhs.develop.net;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvodex.utils.XYUtilsCenter;

import java.lang.ref.SoftReference;

import app.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NetLogManager {
    /**
     * Status values; status starts at GONE, so nothing is drawn until show is called and an
     * activity resumes.
     */
    public static final int GONE = 2;
    public static final int SHOWING = 1;
    /**
     * Single callback shared with OpenNetLogAction through its topActivity; it is registered only
     * via show, which runs on INSTANCE, so INSTANCE is set by then.
     */
    public static final NetLogManager.ActivityLifeCycleCallbackImpl activityLifeCycleCallback = new NetLogManager.ActivityLifeCycleCallbackImpl();
    public static final NetLogManager INSTANCE;
    /**
     * Guards show so that repeated calls register the callback only once; nothing in this class
     * resets it.
     */
    public static boolean isRegistered;
    public static int status = GONE;

    public static final class ActivityLifeCycleCallbackImpl implements ActivityLifecycleCallbacks {
        /**
         * Last resumed activity, held softly; it is null before any resume, and get may return
         * null once the activity is collected.
         */
        public SoftReference<Activity> topActivity;

        public final SoftReference<Activity> getTopActivity() {
            return this.topActivity;
        }

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
        }

        public void onActivityPaused(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
        }

        public void onActivityResumed(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            this.topActivity = new SoftReference<>(activity);
            NetLogManager.INSTANCE.showFloatingView();
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(outState, "outState");
        }

        public void onActivityStarted(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
        }

        public void onActivityStopped(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
        }

        public void onActivityDestroyed(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
        }
    }

    /**
     * Brings the top activity's content frame in line with status, and returns silently when no
     * activity is stored or it has been collected.
     */
    private final void showFloatingView() {
        Activity activity;
        SoftReference softReference = activityLifeCycleCallback.getTopActivity();
        if (softReference != null) {
            activity = (Activity) softReference.get();
        } else {
            activity = null;
        }
        if (activity != null) {
            Activity cur = activity;
            // The log screens are skipped so that the button is never placed over the log itself.
            if (!(cur instanceof NetLogActivity) && !(cur instanceof NetLogDetailActivity)) {
                // 16908290 is android.R.id.content
                FrameLayout frameLayout = (FrameLayout) cur.findViewById(16908290);
                Intrinsics.checkExpressionValueIsNotNull((Object) frameLayout, "frameLayout");
                // Finds the first FloatingView child. Example: with two children and the button at
                // index 1, lastIndex is 1; i=0 misses, i=1 matches, so exist=true and index=1.
                // With no children, lastIndex is -1 and the loop is skipped.
                int i = 0;
                int size = frameLayout.getChildCount();
                boolean exist = false;
                int index = -1;
                int lastIndex = size - 1;
                if (0 <= lastIndex) {
                    while (true) {
                        View child = frameLayout.getChildAt(i);
                        if ((child instanceof FloatingView ? (FloatingView) child : null) != null) {
                            exist = true;
                            index = i;
                            break;
                        }
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
                // Adding only when absent keeps one button per activity across repeated resumes;
                // removal uses the index found above.
                if (status == SHOWING) {
                    if (!exist) {
                        addFloatingToFrameLayout(cur, frameLayout);
                    }
                } else if (exist) {
                    removeFloatingFromFrameLayout(frameLayout, index);
                }
            }
        }
    }

    private final void removeFloatingFromFrameLayout(FrameLayout frameLayout, int index) {
        frameLayout.removeView(frameLayout.getChildAt(index));
    }

    private final void addFloatingToFrameLayout(Activity activity, FrameLayout frameLayout) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtils.dpToPx(60.0f), ScreenUtils.dpToPx(60.0f));
        // Gravity.END | Gravity.CENTER_VERTICAL
        lp.gravity = 8388629;
        FloatingView floatingView = new FloatingView(activity, 2131232999);
        floatingView.setClickListener(OpenNetLogAction.INSTANCE);
        frameLayout.addView(floatingView, lp);
    }

    public final void show() {
        if (!isRegistered) {
            XYUtilsCenter.getApplication().registerActivityLifecycleCallbacks(activityLifeCycleCallback);
            isRegistered = true;
        }
        // Takes effect on the next resume; the activity on screen now gets no button until it
        // resumes again.
        status = SHOWING;
    }

    /**
     * As with show, the button is removed only when an activity next resumes.
     */
    public final void disAppear() {
        status = GONE;
    }

    private NetLogManager() {
    }

    static {
        NetLogManager netLogManager = new NetLogManager();
        INSTANCE = netLogManager;
    }
}
