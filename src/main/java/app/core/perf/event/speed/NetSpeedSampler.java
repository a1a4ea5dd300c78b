/*
 * Keeps two per-thread values: the start time of the current body and the duration of the last
 * finished body. A start records elapsedRealtime, an end or a failure turns it into a duration,
 * and the getter reads that duration on the same thread.
 */
package app.core.perf.event.speed;

import android.os.SystemClock;

/**
 * Times the response bodies read on each thread: the time from the start of a body to its end
 * (or failure) is the last body time of that thread.
 */
public final class NetSpeedSampler {

    /**
     * ThreadLocal keeps requests on different threads from overwriting each other's start time.
     */
    private static final ThreadLocal<Long> BODY_START = new ThreadLocal<>();
    private static final ThreadLocal<Long> LAST_BODY_MILLIS = new ThreadLocal<>();

    private NetSpeedSampler() {
    }

    public static void onResponseBodyStart() {
        BODY_START.set(SystemClock.elapsedRealtime());
    }

    public static void onResponseBodyEnd() {
        finish();
    }

    public static void onResponseFailed(java.io.IOException e) {
        // A failure closes the timing the same way as a normal end.
        finish();
    }

    /** The same as onResponseBodyStart. */
    public static void onBodyStart() {
        onResponseBodyStart();
    }

    /** The same as onResponseBodyEnd. */
    public static void onBodyEnd() {
        onResponseBodyEnd();
    }

    /** How long the last body read on this thread took, in ms; -1 before the first. */
    public static long getLastBodyMillis() {
        Long millis = LAST_BODY_MILLIS.get();
        return millis == null ? -1 : millis;
    }

    /**
     * Without a start on this thread nothing changes, so a second end in a row keeps the first
     * duration. Example: a start at 1000 and an end at 1250 give 250.
     */
    private static void finish() {
        Long start = BODY_START.get();
        if (start != null) {
            LAST_BODY_MILLIS.set(SystemClock.elapsedRealtime() - start);
            BODY_START.remove();
        }
    }
}
