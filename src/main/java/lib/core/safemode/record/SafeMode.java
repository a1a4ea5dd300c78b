/*
 * Persists an early-crash count in private shared preferences. recordCrash raises or resets the
 * count as the process dies, and init at the next main-process start turns safe mode on once the
 * count reaches the limit, then clears it. init must run before recordCrash, which does nothing
 * without a context.
 */
package lib.core.safemode.record;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts crashes of the main process that come soon after its start (within EARLY_CRASH_MS);
 * after MAX_EARLY_CRASHES of them in a row the next start runs in safe mode. A later crash
 * resets the count.
 */
public final class SafeMode {

    public static final long EARLY_CRASH_MS = 10000L;
    public static final int MAX_EARLY_CRASHES = 3;

    private static final String PREFS = "safe_mode_record";
    private static final String KEY_COUNT = "early_crash_count";

    private static volatile Context appContext;
    private static volatile boolean safeMode;

    private SafeMode() {
    }

    public static void init(Context context, boolean isMainProcess) {
        appContext = context.getApplicationContext();
        if (!isMainProcess) {
            return;
        }
        SharedPreferences prefs = prefs();
        // Example: three crashes, each 2 seconds after start, leave a count of 3, so this start
        // runs in safe mode and the count goes back to 0.
        if (prefs.getInt(KEY_COUNT, 0) >= MAX_EARLY_CRASHES) {
            safeMode = true;
            prefs.edit().putInt(KEY_COUNT, 0).commit();
        }
    }

    public static boolean isSafeMode() {
        return safeMode;
    }

    public static void recordCrash(boolean isMainProcess, long millisSinceStart) {
        if (!isMainProcess || appContext == null) {
            return;
        }
        SharedPreferences prefs = prefs();
        // A negative time, or one of 10,000 ms or more, resets the count to 0; times from 0 to
        // 9,999 ms add one.
        int count = millisSinceStart >= 0 && millisSinceStart < EARLY_CRASH_MS ? prefs.getInt(KEY_COUNT, 0) + 1 : 0;
        // Written at once: the process is about to die.
        prefs.edit().putInt(KEY_COUNT, count).commit();
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
