package com.tencent.mars.xlog;

import java.io.File;

/**
 * Stand-in of Mars' xlog appender: it creates the log folders it is given and remembers whether
 * console output is on; the log lines themselves go to the app's own logs.
 */
public final class Xlog {

    private static volatile boolean consoleLogOpen;
    private static volatile String logDir;

    private Xlog() {
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    int cacheDays, String pubKey) {
        new File(cacheDir).mkdirs();
        new File(logDir).mkdirs();
        Xlog.logDir = logDir;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    public static boolean isConsoleLogOpen() {
        return consoleLogOpen;
    }

    public static String getLogDir() {
        return logDir;
    }
}
