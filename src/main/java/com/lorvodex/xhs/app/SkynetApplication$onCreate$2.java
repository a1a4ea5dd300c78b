/*
 * Shared stateless Runnable that uploads OOM dumps through OomDumpManager; SkynetApplication posts
 * it after a delay.
 */
package com.lorvodex.xhs.app;

import app.crash.OomDumpManager;

public final class SkynetApplication$onCreate$2 implements Runnable {
    public static final SkynetApplication$onCreate$2 INSTANCE = new SkynetApplication$onCreate$2();

    @Override
    public final void run() {
        OomDumpManager.INSTANCE.uploadOomDumps();
    }
}
