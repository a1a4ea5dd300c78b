/*
 * Keeps a bounded queue of timestamped values, trimmed on each record, and answers percentile
 * queries by filtering the queue by time, sorting the matches and picking by rank. Both methods
 * lock the instance, so recording and querying may come from different threads.
 */
package app.base.apm.metrics.sampling;

import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The most recent request samples (the time a request took, in ms), at most capacity of them,
 * and percentiles over those recorded within a window.
 */
public final class BandwidthTracker {

    public static final int DEFAULT_CAPACITY = 100;

    private final int capacity;
    /**
     * Each entry is {elapsedRealtime at record, value}, oldest first.
     */
    private final ArrayDeque<long[]> samples = new ArrayDeque<>();

    public BandwidthTracker(int capacity) {
        // Zero or negative capacity falls back to 100.
        this.capacity = capacity > 0 ? capacity : DEFAULT_CAPACITY;
    }

    /** With bit 1 of mask set, the capacity takes its default. */
    public BandwidthTracker(int capacity, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? DEFAULT_CAPACITY : capacity);
    }

    public synchronized void record(long value) {
        samples.addLast(new long[]{SystemClock.elapsedRealtime(), value});
        // Drops the oldest entries until the queue fits capacity.
        while (samples.size() > capacity) {
            samples.removeFirst();
        }
    }

    /** The p-th percentile (0..1) of the samples of the last windowMs; value 0 with no samples. */
    public synchronized PercentileResult percentile(double p, long windowMs) {
        long since = SystemClock.elapsedRealtime() - windowMs;
        List<Long> values = new ArrayList<>();
        for (Iterator<long[]> it = samples.iterator(); it.hasNext(); ) {
            long[] sample = it.next();
            if (sample[0] >= since) {
                values.add(sample[1]);
            }
        }
        if (values.isEmpty()) {
            return new PercentileResult(0, 0);
        }
        Collections.sort(values);
        // p is clamped to 0..1 and ranked by ceiling: p 0.5 over 5 values gives ceil(2.5)−1 = 2,
        // the median; p 0 gives −1, clamped to the smallest.
        int index = (int) Math.ceil(Math.max(0, Math.min(1, p)) * values.size()) - 1;
        return new PercentileResult(values.get(Math.max(0, index)), values.size());
    }
}
