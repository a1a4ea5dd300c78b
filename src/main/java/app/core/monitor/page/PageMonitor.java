/*
 * Holds one process-wide record of the last exit. recordExit stores the reason and the wall-clock
 * time of the call, and the getters return them as last written.
 */
package app.core.monitor.page;

/**
 * Keeps how the user last left the app (back, home, close) and when, for the page and launch
 * monitors.
 */
public final class PageMonitor {

    public static final PageMonitor INSTANCE = new PageMonitor();

    private volatile String lastExitReason = "";
    /**
     * 0 until recordExit first runs; after that, epoch milliseconds from System.currentTimeMillis.
     */
    private volatile long lastExitTime;

    private PageMonitor() {
    }

    public void recordExit(String reason) {
        lastExitReason = reason != null ? reason : "";
        lastExitTime = System.currentTimeMillis();
    }

    public String getLastExitReason() {
        return lastExitReason;
    }

    public long getLastExitTime() {
        return lastExitTime;
    }
}
