/*
 * Abstract carrier that extends RequestMetrics with setters for request and response headers and
 * bodies, timings, error code, trace id and throwable, which MetricsReadable reads back.
 * MetricsRecord stores them as plain fields.
 */
package net.ralnevan.okhttp;

import okio.Buffer;

import longlink.metrics.RequestMetrics;

public abstract class MetricsCarrier extends RequestMetrics implements MetricsReadable {
    public abstract void setRequestBody(Buffer requestBody);

    public abstract void setRequestHeaders(String requestHeaders);

    public abstract void setResponseBody(Buffer responseBody);

    public abstract void setResponseHeaders(String responseHeaders);

    public abstract void setThrowable(Throwable throwable);

    public abstract void setTraceId(String traceId);

    public abstract void setErrorCode(int errorCode);

    public abstract void setLatency(long latency);

    public abstract void setEndTime(long endTime);

    public abstract void setStartTime(long startTime);
}
