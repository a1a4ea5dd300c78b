/*
 * Registers one set of activity lifecycle callbacks on the application and fans each event out to
 * trackers and to the share, red-packet and memory helpers. Each resumed activity is pushed as a
 * weak reference into a BehaviorSubject, and getCurrentActivity reads it back there, so the last
 * resumed activity is available without being kept alive. A resume also runs the registered resume
 * callbacks. While needOpenAppTrack is true, it starts an open-app track through qHelper with a
 * TrackCallBack and a ResumeTrackTask; both clear the flag before they report, and resetTrack sets
 * it again.
 */
package com.lorvodex.xhs.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lorvodex.matrix.v2.videofeed.VideoFeedActivity;
import com.lorvodex.matrix.videofeed.ui.VideoFeedActivityV2;
import com.lorvodex.xhs.push.JPushDActivityV2;
import com.lorvodex.xywebview.activity.WebViewActivityV2;

import io.reactivex.subjects.BehaviorSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.core.infra.track.TrackHelper;
import app.util.ThreadUtils;
import lib.core.share.ui.screen.ScreenChangeReporter;
import lib.core.share.ui.screen.ScreenStateTracker;
import lib.core.tracker.activity.ActivityCreateTracker;
import share.copylink.CopyLinkManager;
import app.image.util.MemoryTrimRegistry;
import app.image.util.StartupPageTracker;
import app.image.util.ThirdPartyAppDetector;
import app.trickle.packet.RedPacketDisplayManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Dispatch lifecycle of activity to others.
 */
public final class AppActivityLifecycleManager {

    public static final AppActivityLifecycleManager INSTANCE = new AppActivityLifecycleManager();
    /**
     * Holds only the latest resumed activity; once that activity is collected, getCurrentActivity
     * returns null.
     */
    public static final BehaviorSubject<WeakReference<Activity>> resumedActivity = BehaviorSubject.create();

    /**
     * Static and shared with TrackCallBack and ResumeTrackTask. It starts true so the first
     * eligible resume reports a startup.
     */
    public static boolean needOpenAppTrack = true;
    public static final TrackHelper qHelper = new TrackHelper();
    @NotNull
    public static ArrayList<Function0<Unit>> onResumeCallbacks = new ArrayList<Function0<Unit>>();

    private AppActivityLifecycleManager() {}


    /**
     * Each call registers another set of callbacks, so calling it twice would dispatch every event
     * twice.
     */
    public final void init(@NotNull Application app) {
        registerActivityLifecycleCallbacks(app);
    }

    private void registerActivityLifecycleCallbacks(final Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {

                // The active flag survives only until some activity other than JPushDActivityV2 is
                // created.
                if (!(activity instanceof JPushDActivityV2)
                        && JPushDActivityV2.Companion.isActive()) {
                    JPushDActivityV2.Companion.setActive(false);
                }

                ActivityCreateTracker.Companion.track(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(@NotNull Activity activity) {
                // Published before the other handlers run, so anything they call that asks for the
                // current activity, such as CurrentActivityProvider, already sees this activity.
                resumedActivity.onNext(new WeakReference<>(activity));
                // The second argument tells the reporter whether this activity is one of the video
                // feed or web view screens matched by canScreenChange.
                ScreenChangeReporter.Companion
                        .onActivityResumed(activity, AppActivityLifecycleManager.this.canScreenChange(activity));
                AppActivityLifecycleManager.this.onActivityResume(activity);
                ScreenStateTracker.Companion.onResumed(application, CurrentActivityProvider.INSTANCE);
                StartupPageTracker.INSTANCE.onActivityVisible(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                ScreenChangeReporter.Companion
                        .onActivityPaused(activity, AppActivityLifecycleManager.this.canScreenChange(activity));
                MemoryTrimRegistry.INSTANCE.trimHeapForActivity(activity);
                ScreenStateTracker.Companion.onPaused();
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
        });
    }

    @Nullable
    public final Activity getCurrentActivity() {
        // Returns null both before the first resume and after the referenced activity has been
        // collected.
        WeakReference<Activity> value = resumedActivity.getValue();
        if (value != null) {
            return value.get();
        } else {
            return null;
        }
    }

    public final void registerOnResumeCallback(@NotNull Function0<Unit> block) {
        onResumeCallbacks.add(block);
    }

    public final void unRegisterResumeCallback(@NotNull Function0<Unit> block) {
        onResumeCallbacks.remove(block);
    }

    /**
     * True only for VideoFeedActivity, VideoFeedActivityV2 or WebViewActivityV2, or their
     * subclasses.
     */
    boolean canScreenChange(Activity activity) {
        return (activity instanceof VideoFeedActivity)
                || (activity instanceof VideoFeedActivityV2)
                || (activity instanceof WebViewActivityV2);
    }

    void onActivityResume(final Activity activity) {
        CopyLinkManager.Companion.onActivityFocus(activity);
        RedPacketDisplayManager.instance.showRedPacket(activity);
        // Iterates over a snapshot, so callbacks that add or remove entries cannot cause a
        // ConcurrentModificationException.
        for (Function0<Unit> callback : new ArrayList<Function0<Unit>>(onResumeCallbacks)) {
            callback.invoke();
        }
        // Once the flag is false, later resumes skip tracking until resetTrack is called.
        if (needOpenAppTrack) {
            if (ThirdPartyAppDetector.INSTANCE.isExcludedActivity(activity)) {
                //被排除的界面 我们忽略一次 换言之 下次如果符合条件仍可上报启动
                return;
            }
            // Both wrappers capture this activity: TrackCallBack holds it weakly and
            // ResumeTrackTask holds it strongly.
            qHelper.start(new TrackCallBack(activity),
                    new ResumeTrackTask(activity));
        }
    }

    public final void resetTrack() {
        needOpenAppTrack = true;
    }

    /**
     * Reports only if its activity still exists and has window focus when invoked; the weak
     * reference stops a pending callback from keeping a finished activity alive.
     */
    public static final class TrackCallBack implements Function0<Unit> {

        public final WeakReference<Activity> reference;

        public TrackCallBack(@NotNull Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public Unit invoke() {
            trackIfFocused();
            return Unit.INSTANCE;
        }

        public void trackIfFocused() {
            Activity activity = reference.get();
            if (activity == null) {
                return;
            }
            if (activity.hasWindowFocus()) {
                Context applicationContext = activity.getApplicationContext();
                trackQ(applicationContext);
            }
        }

        /**
         * Clears the flag before reporting, so a second invocation in the same cycle only calls
         * finish; qHelper.finish runs on both branches.
         */
        private void trackQ(@NotNull Context context) {
            if (needOpenAppTrack) {
                needOpenAppTrack = false;
                AppActivityLifecycleManager.INSTANCE.trackNormal(context);
                qHelper.finish();
            } else {
                qHelper.finish();
            }
        }
    }

    /**
     * Posts the startup report through ThreadUtils.post; both callers shown pass the application
     * context, so no activity is captured.
     */
    void trackNormal(@NotNull final Context context) {
        ThreadUtils.post(new Runnable() {
            @Override
            public final void run() {
                ThirdPartyAppDetector.INSTANCE.reportStartup(context);
            }
        });
    }

}
