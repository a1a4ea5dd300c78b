package io.sentry.android.ndk;

import android.os.Looper;

import java.nio.ByteBuffer;

/**
 * Stand-in for the ANR monitor of the app's Sentry NDK fork (not served by any registry). The
 * native ANR detector writes a non-zero byte into the sentinel buffer when the system signals an
 * ANR; this thread polls the buffer, clears it and reports the main thread to the listener.
 */
public final class AppNotRespondingMonitor extends Thread {

    public interface Listener {
        void onAppNotResponding(Thread thread);
    }

    private static final long POLL_INTERVAL_MS = 100L;

    private final Listener listener;
    private final ByteBuffer sentinelBuffer = ByteBuffer.allocateDirect(1);

    public AppNotRespondingMonitor(Listener listener) {
        super("sentry-anr-monitor");
        this.listener = listener;
        setDaemon(true);
    }

    public ByteBuffer getSentinelBuffer() {
        return sentinelBuffer;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            if (sentinelBuffer.get(0) != 0) {
                sentinelBuffer.put(0, (byte) 0);
                listener.onAppNotResponding(Looper.getMainLooper().getThread());
            }
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
