/*
 * A static sink for network log lines. setLogger installs a Logger, and info forwards each line to
 * it; lines are dropped while no logger is set.
 */
package app.net.trace;

/**
 * The log of the network layer: messages go to the logger the network module sets (the app's
 * log), nowhere before that.
 */
public final class NetLogService {

    /** Where network log lines go. */
    public interface Logger {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void i(String tag, String msg);
    }

    /**
     * Volatile, so a logger installed on one thread is seen by callers on other threads.
     */
    private static volatile Logger logger;

    private NetLogService() {
    }

    public static void setLogger(Logger newLogger) {
        logger = newLogger;
    }

    public static void info(String tag, String msg) {
        // Read once into a local, so a concurrent setLogger(null) between the check and the call
        // cannot cause a null dereference.
        Logger current = logger;
        if (current != null) {
            current.i(tag, msg);
        }
    }
}
