package com.onething.xyvod;

/**
 * Stand-in for the Onething video-on-demand acceleration SDK (not served by any registry). The
 * app calls its start method under its obfuscated name a(); here it only records that the SDK
 * was started.
 */
public final class XYVodSDK {

    private static volatile boolean started;

    private XYVodSDK() {
    }

    public static void a() {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
