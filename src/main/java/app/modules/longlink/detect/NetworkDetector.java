/*
 * Process-wide holder of two long-link settings. get creates the single instance under a
 * double-checked lock. Both fields are volatile, so a value written on one thread is seen by
 * readers on other threads.
 */
package app.modules.longlink.detect;

/**
 * The long link's network detection switches: whether detection runs, and the link's
 * process-restart mode (the config's raw flag). One detector per process, created on first use.
 */
public final class NetworkDetector {

    /**
     * Volatile so the double-checked creation in get publishes a fully built detector.
     */
    private static volatile NetworkDetector instance;

    private volatile boolean enabled;
    /**
     * Stays 0 until it is set; the value is stored as given, with no range check.
     */
    private volatile int processRestart;

    private NetworkDetector() {
    }

    public static NetworkDetector get() {
        if (instance == null) {
            synchronized (NetworkDetector.class) {
                if (instance == null) {
                    instance = new NetworkDetector();
                }
            }
        }
        return instance;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getProcessRestart() {
        return processRestart;
    }

    public void setProcessRestart(int processRestart) {
        this.processRestart = processRestart;
    }
}
