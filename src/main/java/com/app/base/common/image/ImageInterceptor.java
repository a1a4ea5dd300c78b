/*
 * Receives callbacks from a Fresco pool as its stats tracker and keeps running counts in atomics,
 * since the pool may call from several threads. Allocations and frees adjust a byte total, and
 * reuses are counted. The cap callbacks log a warning or an error with a summary, which includes
 * the pool's own stats once setBasePool has run.
 */
package com.app.base.common.image;

import android.util.Log;

import com.facebook.imagepipeline.memory.BasePool;
import com.facebook.imagepipeline.memory.PoolStatsTracker;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Watches Fresco's bitmap pool: counts the bitmaps it allocates, reuses and frees, and logs when
 * the pool reaches its soft or hard cap, which is when image memory runs short.
 */
public final class ImageInterceptor implements PoolStatsTracker {

    private static final String TAG = "ImageInterceptor";

    /**
     * volatile so a pool set on one thread is seen by stats running on another.
     */
    private volatile BasePool pool;
    private final AtomicLong allocatedBytes = new AtomicLong();
    private final AtomicInteger allocations = new AtomicInteger();
    private final AtomicInteger reuses = new AtomicInteger();
    private final AtomicInteger softCapHits = new AtomicInteger();
    private final AtomicInteger hardCapHits = new AtomicInteger();

    @Override
    public void setBasePool(BasePool basePool) {
        this.pool = basePool;
    }

    @Override
    public void onValueReuse(int bucketedSize) {
        reuses.incrementAndGet();
    }

    @Override
    public void onSoftCapReached() {
        int hits = softCapHits.incrementAndGet();
        Log.w(TAG, "bitmap pool reached its soft cap (" + hits + " times): " + stats());
    }

    @Override
    public void onHardCapReached() {
        int hits = hardCapHits.incrementAndGet();
        Log.e(TAG, "bitmap pool reached its hard cap (" + hits + " times): " + stats());
    }

    @Override
    public void onAlloc(int size) {
        allocations.incrementAndGet();
        allocatedBytes.addAndGet(size);
    }

    @Override
    public void onFree(int sizeInBytes) {
        // Frees subtract, so the total is the bytes currently allocated: 4096 allocated and then
        // 1024 freed leaves 3072.
        allocatedBytes.addAndGet(-sizeInBytes);
    }

    @Override
    public void onValueRelease(int sizeInBytes) {
    }

    private String stats() {
        // Read once into a local, so a concurrent setBasePool cannot change it between the null
        // check and the getStats call.
        BasePool current = pool;
        return "allocated=" + allocatedBytes.get() + "B, allocations=" + allocations.get() + ", reuses=" + reuses.get()
                + (current == null ? "" : ", pool=" + current.getStats());
    }
}
