/*
 * Each instance tracks one armed fallback. Both blocks run on the main looper through one Handler,
 * with the primary block first and the fallback 3 s later.
 */
package lib.core.infra.track;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a report once, preferring the careful path: start posts the primary block to the main
 * thread and arms the fallback, which runs after FALLBACK_DELAY_MS unless finish was called first
 * (the primary calls finish when it reported, and leaves it unfinished when it could not).
 */
public final class TrackHelper {
    public static final long FALLBACK_DELAY_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The fallback currently scheduled, or null when none is armed; it is cleared when the
     * fallback runs or is cancelled.
     */
    private Runnable pendingFallback;

    public void start(final Function0<Unit> primary, final Function0<Unit> fallback) {
        // Cancels any fallback left from an earlier start, so only the latest report can fall
        // back.
        finish();
        final Runnable fallbackRunnable = new Runnable() {
            @Override
            public void run() {
                // Cleared before invoking, so a finish call made during or after the fallback does
                // nothing.
                pendingFallback = null;
                fallback.invoke();
            }
        };
        pendingFallback = fallbackRunnable;
        handler.post(new Runnable() {
            @Override
            public void run() {
                primary.invoke();
            }
        });
        handler.postDelayed(fallbackRunnable, FALLBACK_DELAY_MS);
    }

    /** Cancels the fallback; the report has been made. */
    public void finish() {
        if (pendingFallback != null) {
            handler.removeCallbacks(pendingFallback);
            pendingFallback = null;
        }
    }
}
