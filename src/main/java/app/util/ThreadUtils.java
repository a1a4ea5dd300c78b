/*
 * Runs work on the main thread through one shared Handler bound to the main Looper: queued,
 * delayed, or run at once when the caller is already on the main thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(long delay, Runnable runnable) {
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * Runs synchronously on the caller's thread and always returns false.
     */
    public static boolean runNow(Runnable runnable) {
        runnable.run();
        return false;
    }

    @Deprecated
    public static void postOnIdle(Runnable runnable) {
        // Registers on the calling thread's own message queue, not the main one, so the calling
        // thread must have a Looper.
        Looper.myQueue().addIdleHandler(new IdleRunnable(runnable));
    }

    /**
     * Runs at once when called on the main thread, otherwise posts to it.
     */
    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
