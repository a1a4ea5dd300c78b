/*
 * Mutable model for one row of the network log list, holding a request's summary: id, scheme,
 * host, path, method, status code, duration, start timestamp and source. String setters reject
 * null, and numeric fields start at 0 except statusCode.
 */
package com.lorvodex.xhs.develop.net.store;

import kotlin.jvm.internal.Intrinsics;

public final class BriefNetRecord {
    public String host = "";
    public long id;
    /**
     * The list shows this placeholder until a real method is set.
     */
    public String method = "Unknown";
    public String path = "";
    public String requestFrom = "Unknown";
    /**
     * The adapter shows this value with an ms suffix.
     */
    public long responseDuration;
    public String scheme = "";
    /**
     * Stays -1 until set; the adapter shows it in red because it lies outside 200 to 300.
     */
    public int statusCode = -1;
    /**
     * The adapter reads this as epoch milliseconds for the start time column.
     */
    public long timestamp;

    public final String getHost() {
        return this.host;
    }

    public final long getId() {
        return this.id;
    }

    public final String getMethod() {
        return this.method;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getRequestFrom() {
        return this.requestFrom;
    }

    public final long getResponseDuration() {
        return this.responseDuration;
    }

    public final String getScheme() {
        return this.scheme;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setHost(String host) {
        // Throws on null, as the other String setters do.
        Intrinsics.checkParameterIsNotNull(host, "<set-?>");
        this.host = host;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setMethod(String method) {
        Intrinsics.checkParameterIsNotNull(method, "<set-?>");
        this.method = method;
    }

    public final void setPath(String path) {
        Intrinsics.checkParameterIsNotNull(path, "<set-?>");
        this.path = path;
    }

    public final void setRequestFrom(String requestFrom) {
        Intrinsics.checkParameterIsNotNull(requestFrom, "<set-?>");
        this.requestFrom = requestFrom;
    }

    public final void setResponseDuration(long responseDuration) {
        this.responseDuration = responseDuration;
    }

    public final void setScheme(String scheme) {
        Intrinsics.checkParameterIsNotNull(scheme, "<set-?>");
        this.scheme = scheme;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
