/*
 * Records the moment a launch's APM session starts, and keeps only the first one. init is
 * synchronized, so concurrent callers cannot both pass the zero check. getInitTime reads the
 * volatile field without a lock.
 */
package app.core.apm;

import android.app.Application;
import android.os.SystemClock;

import app.log.AppLogger;

/**
 * Starts the APM session of a launch once: the moment it starts is the base the APM events of the
 * launch measure from; later calls keep the first base.
 */
public final class ApmInitializer {

    /**
     * Zero means "not started". It is volatile so that getInitTime sees the value init wrote on
     * another thread.
     */
    private static volatile long initTime;

    private ApmInitializer() {
    }

    public static synchronized void init(Application application) {
        // Any later call finds a non-zero time and returns without logging, so the first base
        // stays in place.
        if (initTime != 0L) {
            return;
        }
        // elapsedRealtime counts from device boot and keeps counting during sleep, so later events
        // can subtract this base.
        initTime = SystemClock.elapsedRealtime();
        AppLogger.log("APM", "apm session started in " + application.getPackageName());
    }

    /** The elapsed-realtime base of this launch's APM events, 0 before init. */
    public static long getInitTime() {
        return initTime;
    }
}
