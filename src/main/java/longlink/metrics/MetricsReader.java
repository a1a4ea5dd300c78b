/*
 * A read-only view of one request's recorded metrics: phase durations, addresses, TLS details,
 * status and error codes, exception counts and failure data. MetricsRecorder extends it with the
 * matching setters and marks.
 */
package longlink.metrics;

import java.net.InetAddress;

public interface MetricsReader extends MetricsTag {
    long getCallDuration();

    String getCertificateSerialNumber();

    Integer getConnectionId();

    long getConnectDuration();

    InetAddress getConnectedAddress();

    String getContent();

    long getDnsDuration();

    long getDuration();

    int getErrorCode();

    int getExceptionCount();

    /**
     * In RequestMetrics this is the connect time minus the TLS time.
     */
    long getRemainingDuration();

    long getRequestContentLength();

    long getRequestHeadersDuration();

    long getResponseBodyDuration();

    long getResponseContentLength();

    long getSecureConnectDuration();

    int getStatusCode();

    String getType();

    String getUrl();

    /**
     * These flags tell whether a phase began, so a reader can tell whether its duration means
     * anything.
     */
    boolean isConnectStarted();

    boolean isDnsDone();

    boolean isSecureStarted();

    String getMethod();

    String getProtocol();

    String getTlsVersion();

    long getPreCallDuration();

    String getFailureName();

    String getMessage();

    String getGroup();
}
