package net.ralnevan.okhttp;

import okio.Buffer;

import longlink.metrics.MetricsReader;

/**
 * Read-only view of a request's metrics, passed to reporting such as recordMetrics.
 */
public interface MetricsReadable extends MetricsReader {
    String getExceptionNamesJoined();

    int getErrorCode();

    String getRequestHeaders();

    Buffer getRequestBody();

    String getResponseHeaders();

    Buffer getResponseBody();

    String getSource();

    String getTraceId();

    Throwable getThrowable();

    String getIpAddress();

    long getEndTime();

    long getStartTime();

    long getLatency();
}
