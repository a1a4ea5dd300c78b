/*
 * Shared stateless Runnable that flushes LogReporter; SkynetApplication.onCreate posts it on every
 * start, after a delay.
 */
package com.lorvodex.xhs.app;

import libs.xhs.app.log.track.LogReporter;

public final class SkynetApplication$onCreate$3 implements Runnable {
    public static final SkynetApplication$onCreate$3 INSTANCE = new SkynetApplication$onCreate$3();

    @Override
    public final void run() {
        LogReporter.INSTANCE.flush();
    }
}
