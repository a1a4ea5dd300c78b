/*
 * Groups pipeline listeners. Its one listener keeps a start timestamp per request id and removes
 * it on success, failure or cancellation, so an entry lives only while its request is in flight.
 */
package com.app.monitor;

import android.os.SystemClock;
import android.util.Log;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Watches the image requests of Fresco's pipeline.
 */
public final class ImageMonitor {

    private ImageMonitor() {
    }

    /**
     * Times every image request from start to end and logs the ones that fail or take longer than
     * {@link #SLOW_MILLIS}.
     */
    public static final class ImageRequestListener extends BaseRequestListener {

        private static final String TAG = "ImageMonitor";
        public static final long SLOW_MILLIS = 3000;

        /**
         * A concurrent map, because the start and the end of a request may be reported on
         * different pipeline threads.
         */
        private final Map<String, Long> startTimes = new ConcurrentHashMap<>();

        @Override
        public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
            startTimes.put(requestId, SystemClock.elapsedRealtime());
        }

        @Override
        public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
            long elapsed = finish(requestId);
            // The test is strictly greater: 3000 ms is not logged, 3500 ms is. A request whose
            // start was never seen gives -1, so such a success is never logged.
            if (elapsed > SLOW_MILLIS) {
                Log.w(TAG, "slow image (" + elapsed + " ms): " + request.getSourceUri());
            }
        }

        @Override
        public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
            long elapsed = finish(requestId);
            // A failure is logged whatever its duration, with -1 when its start was not seen.
            Log.w(TAG, "image failed after " + elapsed + " ms: " + request.getSourceUri(), throwable);
        }

        @Override
        public void onRequestCancellation(String requestId) {
            // This only drops the entry; cancelled requests are never logged.
            finish(requestId);
        }

        @Override
        public boolean requiresExtraMap(String requestId) {
            // Returning false tells the pipeline that this listener needs no extra maps.
            return false;
        }

        /**
         * Ends the timing of {@code requestId}: the milliseconds since it started, -1 when its
         * start was not seen.
         */
        private long finish(String requestId) {
            Long start = startTimes.remove(requestId);
            return start == null ? -1 : SystemClock.elapsedRealtime() - start;
        }
    }
}
