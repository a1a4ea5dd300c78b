/*
 * Installs a printer on the main looper that times each message from its start line to its end
 * line, and logs any message over SLOW_MESSAGE_MS. The install happens at most once per instance.
 */
package app.core.monitor.startup;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import app.log.AppLogger;

/**
 * Start-up monitor of the hybrid pages: once initialised, every main-thread message that runs
 * longer than SLOW_MESSAGE_MS is written to the app log, so a web or RN page that blocks the UI
 * thread shows in the launch log.
 */
public final class MonitorInitializer {
    public static final long SLOW_MESSAGE_MS = 300;

    private static final MonitorInitializer INSTANCE = new MonitorInitializer();

    /**
     * Read and set only inside the synchronized init, so repeated or concurrent calls install the
     * printer once.
     */
    private boolean initialized;
    /**
     * Uptime of the message in progress; 0 means none, so an end line seen before any start line
     * is ignored. Only the main looper's printer touches it.
     */
    private long messageStart;

    private MonitorInitializer() {
    }

    public static MonitorInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        // Setting the printer replaces any printer set on the main looper before.
        Looper.getMainLooper().setMessageLogging(new Printer() {
            @Override
            public void println(String line) {
                // The looper prints ">>>>> Dispatching" before a message and "<<<<< Finished" after.
                if (line.startsWith(">")) {
                    messageStart = SystemClock.uptimeMillis();
                } else if (messageStart > 0) {
                    long cost = SystemClock.uptimeMillis() - messageStart;
                    messageStart = 0;
                    // The check is strictly greater: a start at 10000 and an end at 10450 gives
                    // 450, which is logged, while exactly 300 is not.
                    if (cost > SLOW_MESSAGE_MS) {
                        AppLogger.log("APP_MONITOR", "slow main-thread message " + cost + " ms: " + line);
                    }
                }
            }
        });
    }
}
