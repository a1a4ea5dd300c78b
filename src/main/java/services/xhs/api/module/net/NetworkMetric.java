/*
 * Only read accessors are declared; the units of the durations and size, and the values of the
 * error codes, are left to the implementation.
 */
package services.xhs.api.module.net;

/**
 * One request's measurements as the QUIC (Cronet) network module reports them.
 */
public interface NetworkMetric {
    String getUrl();

    long getCompleteDuration();

    long getHeadFinishedDuration();

    String getProtocol();

    int getHttpStatus();

    long getBodySize();

    String getPlatform();

    String getErrorDesc();

    int getCronetNetErrorCode();

    int getQuicDetailErrorCode();
}
