/*
 * Singleton wrapper around SystemClock.elapsedRealtime, which counts milliseconds since boot,
 * including deep sleep, and suits measuring durations.
 */
package app.device;

import android.os.SystemClock;

public final class ElapsedClock {
    public static final ElapsedClock INSTANCE = new ElapsedClock();

    public final long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
