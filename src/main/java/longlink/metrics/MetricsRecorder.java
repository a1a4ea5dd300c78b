/*
 * The write side of a request's metrics. The set methods store attributes, and the mark methods
 * record the current time at the start or end of each call phase. MetricsEventListener drives
 * these from call events, and the MetricsReader getters then compute durations from pairs of
 * marks.
 */
package longlink.metrics;

import java.io.IOException;

public interface MetricsRecorder extends MetricsReader, MetricsMarker {
    /**
     * Called once per failed connect attempt, so one call can gather several exceptions.
     * setFailure, by contrast, holds a single failure.
     */
    void addException(IOException iOException);

    void setCertificateIssuerDN(String str);

    void setCertificateSerialNumber(String str);

    void setCertificateSubjectDN(String str);

    void setCipherSuite(String str);

    void setFailure(IOException iOException);

    void setMethod(String str);

    void setProtocol(String str);

    void setRequestContentLength(long j);

    void setResponseContentLength(long j);

    void setStatusCode(int i);

    void setTlsVersion(String str);

    void setUrl(String str);

    void markCallEnd();

    void markCallStart();

    void markConnectEnd();

    void markConnectStart();

    void markDnsEnd();

    void markDnsStart();

    void markRequestBodyEnd();

    void markRequestBodyStart();

    void markRequestHeadersEnd();

    void markRequestHeadersStart();

    void markResponseBodyEnd();

    void markResponseBodyStart();

    void markResponseHeadersEnd();

    void markResponseHeadersStart();

    void markSecureConnectEnd();

    void markSecureConnectStart();
}
