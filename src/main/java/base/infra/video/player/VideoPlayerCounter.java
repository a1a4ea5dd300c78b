/*
 * A single shared pair of atomic counters that players update from any thread without locking: one
 * rises and falls with the players alive, the other only rises.
 */
package base.infra.video.player;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts video players: how many are alive now and how many were made since start, for the
 * memory part of bug reports. Players report their creation and release.
 */
public final class VideoPlayerCounter {
    public static final VideoPlayerCounter INSTANCE = new VideoPlayerCounter();

    private final AtomicInteger videoCount = new AtomicInteger();
    private final AtomicInteger videoTotal = new AtomicInteger();

    private VideoPlayerCounter() {
    }

    public void onPlayerCreated() {
        videoCount.incrementAndGet();
        videoTotal.incrementAndGet();
    }

    public void onPlayerReleased() {
        // Clamped at 0, so an extra release cannot push the live count below zero.
        videoCount.updateAndGet(count -> Math.max(0, count - 1));
    }

    public int getVideoCount() {
        return videoCount.get();
    }

    public int getVideoTotal() {
        return videoTotal.get();
    }
}
