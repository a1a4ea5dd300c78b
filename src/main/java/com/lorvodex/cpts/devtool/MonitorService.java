/*
 * A single static Controller owns a background HandlerThread whose Handler runs the sample
 * Runnable, which logs one memory line and posts itself again. start() creates the thread only if
 * none is running. stop() removes the pending sample, drops the handler and quits the thread; a
 * sample that finds the handler gone does not post again.
 */
package com.lorvodex.cpts.devtool;

import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Locale;

import app.log.AppLogger;

/**
 * Developer memory monitor: while running it samples the process's memory every
 * {@link #INTERVAL_MS} and writes one line per sample to the app log (Java heap used and
 * maximum, native heap, total PSS).
 */
public final class MonitorService {

    public static final long INTERVAL_MS = 2000L;

    private static final String TAG = "MonitorService";

    public static final Controller controller = new Controller();

    private MonitorService() {
    }

    public static void start() {
        controller.start();
    }

    /**
     * Starts and stops the sampling; both may be called repeatedly.
     */
    public static final class Controller {

        private HandlerThread thread;
        private Handler handler;

        private final Runnable sample = new Runnable() {
            @Override
            public void run() {
                Runtime runtime = Runtime.getRuntime();
                // Used Java heap is the committed heap minus its free part. maxMemory is the
                // ceiling the heap may grow to.
                long javaUsed = runtime.totalMemory() - runtime.freeMemory();
                Debug.MemoryInfo info = new Debug.MemoryInfo();
                Debug.getMemoryInfo(info);
                // Byte values are divided by 1024, while getTotalPss is already in kilobytes and
                // is printed as it is. Locale.ROOT keeps the digits ASCII whatever the device
                // language.
                AppLogger.logInfo(TAG, String.format(Locale.ROOT,
                        "java %d/%d KB, native %d KB, pss %d KB",
                        javaUsed / 1024, runtime.maxMemory() / 1024,
                        Debug.getNativeHeapAllocatedSize() / 1024, info.getTotalPss()));
                Handler current;
                // The handler is read under the controller's lock. A sample still running when
                // stop() clears it logs once and then does not post again.
                synchronized (Controller.this) {
                    current = handler;
                }
                if (current != null) {
                    current.postDelayed(this, INTERVAL_MS);
                }
            }
        };

        Controller() {
        }

        public synchronized void start() {
            // A repeated start() does nothing while running, so only one thread and one chain of
            // samples exist.
            if (handler != null) {
                return;
            }
            thread = new HandlerThread(TAG);
            thread.start();
            handler = new Handler(thread.getLooper());
            // The first sample runs at once. Each later one runs INTERVAL_MS after the previous
            // one finished, so run time adds to the spacing.
            handler.post(sample);
        }

        public synchronized void stop() {
            if (handler == null) {
                return;
            }
            handler.removeCallbacks(sample);
            handler = null;
            // quitSafely lets messages already due finish and then ends the looper. Dropping the
            // thread lets a later start() create a new one.
            thread.quitSafely();
            thread = null;
        }
    }
}
