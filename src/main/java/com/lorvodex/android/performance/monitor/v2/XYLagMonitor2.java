/*
 * Counts main-thread frame gaps over the threshold through a Choreographer callback that re-posts
 * itself each frame until stopped. The counters live in one shared instance and are updated only
 * from that callback.
 */
package com.lorvodex.android.performance.monitor.v2;

import android.app.Application;
import android.os.Build;
import android.view.Choreographer;

import app.log.AppLogger;

/**
 * Watches the UI frames of the main thread: a frame that takes longer than LAG_THRESHOLD_MS is
 * counted as a lag; one frame out of sampleRate is looked at (0 or less: none).
 */
public final class XYLagMonitor2 {

    public static final Companion Companion = new Companion();
    public static final long LAG_THRESHOLD_MS = 100L;

    private static final XYLagMonitor2 INSTANCE = new XYLagMonitor2();

    private volatile boolean running;
    private int sampleRate;
    private long frames;
    private long lags;
    private long lastFrameNanos;

    private XYLagMonitor2() {
    }

    public void start(Application application, int rate) {
        // A second start, a non-positive rate or a system without Choreographer (before API 16)
        // does nothing.
        if (running || rate <= 0 || Build.VERSION.SDK_INT < 16) {
            return;
        }
        running = true;
        sampleRate = rate;
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                onFrame(frameTimeNanos);
                // stop only clears the flag; the loop ends at the next frame, when this re-post is
                // skipped.
                if (running) {
                    Choreographer.getInstance().postFrameCallback(this);
                }
            }
        });
        AppLogger.logInfo("XYLagMonitor2", "started, sample rate 1/" + rate);
    }

    private void onFrame(long frameTimeNanos) {
        frames++;
        // Gap to the previous frame in whole milliseconds: with rate 3 only frames 3, 6, 9 and so
        // on are tested, and a 100.9 ms gap truncates to 100, which is not a lag.
        if (lastFrameNanos != 0L && frames % sampleRate == 0
                && (frameTimeNanos - lastFrameNanos) / 1000000L > LAG_THRESHOLD_MS) {
            lags++;
        }
        lastFrameNanos = frameTimeNanos;
    }

    public void stop() {
        running = false;
    }

    public long getLagCount() {
        return lags;
    }

    public static final class Companion {
        public XYLagMonitor2 getInstance() {
            return INSTANCE;
        }
    }
}
