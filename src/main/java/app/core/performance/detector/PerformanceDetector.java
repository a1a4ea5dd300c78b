/*
 * Registers one set of activity lifecycle callbacks. Creation stores the uptime for each activity.
 * The first resume after it takes that entry out and logs the gap when it is above SLOW_PAGE_MS.
 * Destruction drops an entry that never reached a resume.
 */
package app.core.performance.detector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import app.log.AppLogger;

/**
 * Watches how long each page takes from creation to its first resume and logs the pages slower
 * than SLOW_PAGE_MS; started once by the common start-up hook.
 */
public final class PerformanceDetector {
    public static final long SLOW_PAGE_MS = 1000;

    /**
     * Checked and set under the class lock in start, so the callbacks are registered at most once
     * however often start is called.
     */
    private static volatile boolean started;

    private PerformanceDetector() {
    }

    public static synchronized void start(Application app) {
        if (started) {
            return;
        }
        started = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Weak keys let a finished activity be collected even while its entry is still here.
            // Lifecycle callbacks all run on the main thread, so this unsynchronized map is used
            // from one thread.
            private final java.util.WeakHashMap<Activity, Long> createdAt = new java.util.WeakHashMap<>();

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                createdAt.put(activity, SystemClock.uptimeMillis());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Removing the entry means only the first resume after a creation is timed; coming
                // back from the background is not.
                Long created = createdAt.remove(activity);
                if (created != null) {
                    long cost = SystemClock.uptimeMillis() - created;
                    // Example: created at 5000 and resumed at 6200 gives 1200, which is logged;
                    // exactly 1000 is not.
                    if (cost > SLOW_PAGE_MS) {
                        AppLogger.log("PerformanceDetector", activity.getClass().getSimpleName() + " took " + cost + " ms to show");
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Covers an activity that is destroyed before it ever resumed.
                createdAt.remove(activity);
            }
        });
    }
}
