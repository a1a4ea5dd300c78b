/*
 * Routes client-side long-link logging through Logger via the shared instance, adding "(sub)" to
 * the tag unless setMainProcess(true) was called.
 */
package longlink.client;

import longlink.logging.Logger;

/** The client side's long-link log; lines of the main process are marked as such. */
public final class LonglinkLogger {

    public static final LonglinkLogger instance = new LonglinkLogger();

    /**
     * Starts false, so every tag becomes, for example, "Conn(sub)" until the main process sets it;
     * volatile makes a change visible to the logging threads.
     */
    private volatile boolean mainProcess;

    private LonglinkLogger() {
    }

    public void setMainProcess(boolean mainProcess) {
        this.mainProcess = mainProcess;
    }

    private String tag(String tag) {
        return mainProcess ? tag : tag + "(sub)";
    }

    public void info(String tag, String msg) {
        Logger.info(tag(tag), msg);
    }

    public void warn(String tag, String msg) {
        Logger.warn(tag(tag), msg);
    }

    public void error(String tag, String msg) {
        Logger.error(tag(tag), msg);
    }

    public void error(String tag, String msg, Throwable e) {
        Logger.error(tag(tag), msg, e);
    }
}
