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

    // The names the trace reports use, derived from the phases above.

    /** Waiting before the call started (scheduling). */
    default long getScheduleDuration() {
        return getPreCallDuration();
    }

    /** From the request being written to the end of the response. */
    default long getResponseDuration() {
        return getRemainingDuration();
    }

    default long getTlsDuration() {
        return getSecureConnectDuration();
    }

    /** The TCP part of connecting (the connect time without TLS). */
    default long getTcpDuration() {
        return Math.max(0, getConnectDuration() - getSecureConnectDuration());
    }

    default long getResponseDurationWithoutDnsAndHandshake() {
        return Math.max(0, getCallDuration() - getDnsDuration() - getConnectDuration());
    }

    /** The server's own error code from the answer's envelope (0 without one). */
    default int getErrorCode2() {
        return this instanceof longlink.metrics.RequestMetrics ? ((longlink.metrics.RequestMetrics) this).errorCode2 : 0;
    }

    default String getExceptionType() {
        String name = getFailureName();
        return name == null ? "" : name;
    }

    default String getExceptionMsg() {
        String message = getMessage();
        return message == null ? "" : message;
    }

    /** The IP the call connected to. */
    default String getUrl2() {
        return getIpAddress();
    }

    default long getRequestHeaderWriteDuration() {
        return getRequestHeadersDuration();
    }

    default long getResponseBodyReadDuration() {
        return getResponseBodyDuration();
    }

    default long getResponseBodyCount() {
        return getResponseContentLength();
    }

    /** The failures of a call that never got a connection. */
    default String getConnectFailedException() {
        return isConnectStarted() && getConnectionId() == null ? getExceptionNamesJoined() : "";
    }

    default String getCallFailedException() {
        return getExceptionNamesJoined();
    }

    default boolean isHasDns() {
        return isDnsDone();
    }

    default boolean isHasTls() {
        return isSecureStarted();
    }

    default boolean isHasConn() {
        return isConnectStarted();
    }

    /** The business group of the request. */
    default String getBackgroundGroup() {
        String group = getGroup();
        return group == null ? "" : group;
    }

    /** When the call started (wall clock, ms), as text. */
    default String getRequestTimestamp() {
        return String.valueOf(getStartTime());
    }

    default String getExtraInfo() {
        String content = getContent();
        return content == null ? "" : content;
    }

    /** The local end of the connection (ConnectionInfoInterceptor records it). */
    default java.net.InetAddress getLocalAddress() {
        return getConnectedAddress();
    }

    default Integer getLocalPort() {
        return getConnectionId();
    }
}
