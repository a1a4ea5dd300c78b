/*
 * Field-backed MetricsCarrier: each setter stores its value and the matching getter returns it,
 * while the exception names and IP address are derived from RequestMetrics state. Until set,
 * fields hold defaults. Times and latency are -1, the error code is 9999, headers and trace id are
 * empty, source is "unknown", and bodies and throwable are null. Readers therefore see these
 * values for any stage a call never reached.
 */
package net.ralnevan.okhttp;

import java.util.List;

import okio.Buffer;

import app.core.perf.network.format.IpFormatter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MetricsRecord extends MetricsCarrier {
    public long endTime = -1;
    /**
     * getErrorCode returns 9999 whenever setErrorCode has not been called.
     */
    public int errorCode = 9999;
    public long latency = -1;
    public String requestHeaders = "";
    /**
     * Null until setRequestBody is called, so getRequestBody can return null; the same holds for
     * responseBody.
     */
    public Buffer requestBody;
    public String responseHeaders = "";
    public Buffer responseBody;
    public long startTime = -1;
    public String traceId = "";

    @Override
    public String getExceptionNamesJoined() {
        // Joins the recorded exception names with ':' and no limit, so [A, B] gives "A:B"; an
        // empty list gives "".
        List<String> exceptionNames = getExceptionNames();
        if (exceptionNames.isEmpty()) {
            return "";
        }
        return CollectionsKt.joinToString(exceptionNames, ":", "", "", -1, "...", null);
    }

    @Override
    public String getResponseHeaders() {
        return this.responseHeaders;
    }

    /**
     * Formats getDnsAddress() through IpFormatter on every call instead of storing the result.
     */
    @Override
    public String getIpAddress() {
        return IpFormatter.format(getDnsAddress());
    }

    @Override
    public Buffer getRequestBody() {
        return this.requestBody;
    }

    @Override
    public long getEndTime() {
        return this.endTime;
    }

    @Override
    public long getStartTime() {
        return this.startTime;
    }

    @Override
    public Buffer getResponseBody() {
        return this.responseBody;
    }

    @Override
    public long getLatency() {
        return this.latency;
    }

    @Override
    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getTraceId() {
        return this.traceId;
    }

    @Override
    public String getRequestHeaders() {
        return this.requestHeaders;
    }

    @Override
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void setLatency(long latency) {
        this.latency = latency;
    }

    @Override
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String source = "unknown";

    @Override
    public String getSource() {
        return this.source;
    }

    /**
     * The Kotlin null check throws on null, so source never becomes null through this setter.
     */
    public void setSource(String from) {
        Intrinsics.checkParameterIsNotNull(from, "from");
        this.source = from;
    }

    /**
     * Null until setThrowable is called; that setter rejects null, so once set the value cannot be
     * cleared through it.
     */
    public Throwable throwable;

    @Override
    public Throwable getThrowable() {
        return this.throwable;
    }

    @Override
    public void setThrowable(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public void setTraceId(String traceId) {
        Intrinsics.checkParameterIsNotNull(traceId, "traceId");
        this.traceId = traceId;
    }

    /**
     * The buffer is stored as given, not copied by this code, so later writes to it show up in
     * getRequestBody.
     */
    @Override
    public void setRequestBody(Buffer requestBodyBuffer) {
        Intrinsics.checkParameterIsNotNull(requestBodyBuffer, "requestBodyBuffer");
        this.requestBody = requestBodyBuffer;
    }

    @Override
    public void setRequestHeaders(String requestHeaders) {
        Intrinsics.checkParameterIsNotNull(requestHeaders, "requestHeaders");
        this.requestHeaders = requestHeaders;
    }

    @Override
    public void setResponseBody(Buffer responseBodyBuffer) {
        Intrinsics.checkParameterIsNotNull(responseBodyBuffer, "responseBodyBuffer");
        this.responseBody = responseBodyBuffer;
    }

    @Override
    public void setResponseHeaders(String responseHeaders) {
        Intrinsics.checkParameterIsNotNull(responseHeaders, "responseHeaders");
        this.responseHeaders = responseHeaders;
    }
}
