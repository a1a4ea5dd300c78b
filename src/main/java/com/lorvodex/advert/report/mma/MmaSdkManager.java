/*
 * Tracks the running state through the stored Application, where null means not running. volatile
 * makes init and release on one thread visible to isRunning on any other.
 */
package com.lorvodex.advert.report.mma;

import android.app.Application;

/**
 * The ad-measurement (MMA) reporting of every process: started with the process, released when
 * it terminates. Impression and click reports are only taken while it runs.
 */
public final class MmaSdkManager {

    private static volatile Application application;

    private MmaSdkManager() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean isRunning() {
        return application != null;
    }

    public static void release() {
        application = null;
    }
}
