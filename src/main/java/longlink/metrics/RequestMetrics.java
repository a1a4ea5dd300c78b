/*
 * The default metrics carrier. Each mark method stamps SystemClock.elapsedRealtime() into a field,
 * and each duration getter subtracts the start from the end. Every timestamp starts at -1, so a
 * phase with no marks reads 0, and one with only a start reads negative; for example, start 5000
 * gives -1 - 5000 = -5001. The isDnsDone, isConnectStarted and isSecureStarted flags show which
 * phases began. MetricsEventListener fills the URL, method, protocol, status and TLS fields.
 * beginTime, startTime, endTime, type, group, content, the addresses and the error codes come only
 * from their own setters.
 */
package longlink.metrics;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class RequestMetrics implements MetricsRecorder {
    static {
        new Companion(null);
    }

    public String type = "";
    // Not a byte count: set from the time between sending the request and receiving the response
    public long contentLength = -1;
    public String tlsVersion = "";
    public String certificateSerialNumber = "";
    /**
     * Both addresses stay null until setDnsAddress or setConnectedAddress is called; the event
     * listener writes neither.
     */
    public InetAddress dnsAddress;
    public InetAddress connectedAddress;
    public Integer connectionId;
    public String group = "";
    public String content = "";
    /**
     * addException keeps this in step with exceptionNames, adding one to each.
     */
    public int exceptionCount;
    /**
     * The response body byte count from responseBodyEnd; it is 0 until set.
     */
    public long responseContentLength;

    /**
     * Only markBeginTime, markStartTime and markEndTime write these three times.
     * getPreCallDuration and getDuration depend on them.
     */
    public long beginTime = -1;
    public long startTime = -1;
    public long endTime = -1;
    public long dnsStart = -1;
    public long dnsEnd = -1;
    public long connectStart = -1;
    public long connectEnd = -1;
    public long secureConnectStart = -1;
    public long secureConnectEnd = -1;
    public long requestHeadersStart = -1;
    public long requestHeadersEnd = -1;
    public long responseBodyStart = -1;
    public long responseBodyEnd = -1;
    /**
     * callEnd is written by markCallEnd on success and by setFailure on failure.
     */
    public long callStart = -1;
    public long callEnd = -1;

    public ArrayList<String> exceptionNames = new ArrayList<>();
    public Throwable failure;
    /**
     * Each flag is raised by its phase's start mark, not by the end mark.
     */
    public boolean isDnsDone;
    public boolean isConnectStarted;
    public boolean isSecureConnectStarted;
    public String url = "";
    public String method = "";
    public String protocol = "";
    /**
     * Holds 9999 until setStatusCode runs, so a call that never got response headers keeps it.
     */
    public int statusCode = 9999;
    /**
     * Holds 9999 until setErrorCode is called.
     */
    public int errorCode = 9999;
    public String message = "";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Milliseconds since boot, counting deep sleep and unaffected by wall-clock changes, so
     * differences stay valid if the device time is changed.
     */
    public final long now() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void addException(IOException exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        // Keeps only the simple class name, such as SocketTimeoutException, not the message or the
        // stack.
        this.exceptionNames.add(exception.getClass().getSimpleName());
        this.exceptionCount++;
    }

    public void markBeginTime() {
        this.beginTime = now();
    }

    public void markStartTime() {
        this.startTime = now();
    }

    public void markEndTime() {
        this.endTime = now();
    }

    @Override
    public void markCallEnd() {
        this.callEnd = now();
    }

    @Override
    public void markCallStart() {
        this.callStart = now();
    }

    @Override
    public void markConnectEnd() {
        this.connectEnd = now();
    }

    @Override
    public void markConnectStart() {
        this.connectStart = now();
        this.isConnectStarted = true;
    }

    @Override
    public void markDnsEnd() {
        this.dnsEnd = now();
    }

    @Override
    public void markDnsStart() {
        this.dnsStart = now();
        // The flag is true from the moment the lookup begins, while dnsEnd may still be -1.
        this.isDnsDone = true;
    }

    @Override
    public void markRequestBodyEnd() {
        // Like markRequestBodyStart and both response header marks, this reads the clock but
        // stores no timestamp.
        now();
    }

    @Override
    public void markRequestBodyStart() {
        now();
    }

    @Override
    public void markRequestHeadersEnd() {
        this.requestHeadersEnd = now();
    }

    @Override
    public void markRequestHeadersStart() {
        this.requestHeadersStart = now();
    }

    @Override
    public void markResponseBodyEnd() {
        this.responseBodyEnd = now();
    }

    @Override
    public void markResponseBodyStart() {
        this.responseBodyStart = now();
    }

    @Override
    public void markResponseHeadersEnd() {
        now();
    }

    @Override
    public void markResponseHeadersStart() {
        now();
    }

    @Override
    public void markSecureConnectEnd() {
        this.secureConnectEnd = now();
    }

    @Override
    public void markSecureConnectStart() {
        this.secureConnectStart = now();
        this.isSecureConnectStarted = true;
    }

    @Override
    public void setCertificateIssuerDN(String str) {
        // The issuer, subject and cipher suite setters check the value for null but do not keep
        // it.
        Intrinsics.checkParameterIsNotNull(str, "certificateIssuerDN");
    }

    @Override
    public void setCertificateSerialNumber(String str) {
        Intrinsics.checkParameterIsNotNull(str, "certificateSerialNumber");
        this.certificateSerialNumber = str;
    }

    @Override
    public void setCertificateSubjectDN(String str) {
        Intrinsics.checkParameterIsNotNull(str, "certificateSubjectDN");
    }

    @Override
    public void setCipherSuite(String str) {
        Intrinsics.checkParameterIsNotNull(str, "cipherSuite");
    }

    public void setConnectedAddress(InetAddress inetAddress) {
        this.connectedAddress = inetAddress;
    }

    public void setConnectionId(Integer num) {
        this.connectionId = num;
    }

    public void setContent(String str) {
        Intrinsics.checkParameterIsNotNull(str, "content");
        this.content = str;
    }

    public void setDnsAddress(InetAddress inetAddress) {
        this.dnsAddress = inetAddress;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void setFailure(IOException exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        this.failure = exception;
        // Stamping callEnd lets getCallDuration measure up to the failure even when markCallEnd
        // never runs.
        this.callEnd = now();
    }

    public void setGroup(String str) {
        Intrinsics.checkParameterIsNotNull(str, "group");
        this.group = str;
    }

    public void setMessage(String str) {
        Intrinsics.checkParameterIsNotNull(str, "message");
        this.message = str;
    }

    @Override
    public void setMethod(String str) {
        Intrinsics.checkParameterIsNotNull(str, "method");
        this.method = str;
    }

    @Override
    public void setProtocol(String str) {
        Intrinsics.checkParameterIsNotNull(str, "protocol");
        this.protocol = str;
    }

    @Override
    public void setRequestContentLength(long length) {
        this.contentLength = length;
    }

    @Override
    public void setResponseContentLength(long length) {
        this.responseContentLength = length;
    }

    @Override
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void setTlsVersion(String str) {
        Intrinsics.checkParameterIsNotNull(str, "tlsVersion");
        this.tlsVersion = str;
    }

    public void setType(String str) {
        Intrinsics.checkParameterIsNotNull(str, "type");
        this.type = str;
    }

    @Override
    public void setUrl(String str) {
        Intrinsics.checkParameterIsNotNull(str, "url");
        this.url = str;
    }

    public long getCallStart() {
        return this.callStart;
    }

    public long getConnectStart() {
        return this.connectStart;
    }

    public long getConnectEnd() {
        return this.connectEnd;
    }

    public long getDnsStart() {
        return this.dnsStart;
    }

    public long getDnsEnd() {
        return this.dnsEnd;
    }

    public long getRequestHeadersStart() {
        return this.requestHeadersStart;
    }

    public long getRequestHeadersEnd() {
        return this.requestHeadersEnd;
    }

    public long getResponseBodyStart() {
        return this.responseBodyStart;
    }

    public long getResponseBodyEnd() {
        return this.responseBodyEnd;
    }

    public long getSecureConnectStart() {
        return this.secureConnectStart;
    }

    public long getSecureConnectEnd() {
        return this.secureConnectEnd;
    }

    @Override
    public long getDnsDuration() {
        // For example, dnsStart 1000 and dnsEnd 1040 give 40; with neither marked, -1 - (-1) gives
        // 0.
        return getDnsEnd() - getDnsStart();
    }

    @Override
    public long getConnectDuration() {
        return getConnectEnd() - getConnectStart();
    }

    @Override
    public long getSecureConnectDuration() {
        return getSecureConnectEnd() - getSecureConnectStart();
    }

    @Override
    public long getRemainingDuration() {
        // For example, connect 1100 to 1300 (200) and TLS 1150 to 1280 (130) give 70. Without TLS
        // both secure marks are -1, so 0 is subtracted and the whole connect time remains.
        return getConnectDuration() - getSecureConnectDuration();
    }

    @Override
    public long getRequestHeadersDuration() {
        return getRequestHeadersEnd() - getRequestHeadersStart();
    }

    @Override
    public long getResponseBodyDuration() {
        return getResponseBodyEnd() - getResponseBodyStart();
    }

    @Override
    public long getPreCallDuration() {
        // If markBeginTime never ran, beginTime stays -1 and the result is callStart + 1.
        return getCallStart() - this.beginTime;
    }

    @Override
    public long getCallDuration() {
        // For a failed call, callEnd comes from setFailure.
        return getCallEnd() - getCallStart();
    }

    @Override
    public long getDuration() {
        // Uses only startTime and endTime, independent of the call-phase marks.
        return this.endTime - this.startTime;
    }

    public long getCallEnd() {
        return this.callEnd;
    }

    @Override
    public Integer getConnectionId() {
        return this.connectionId;
    }

    @Override
    public int getExceptionCount() {
        return this.exceptionCount;
    }

    public List<String> getExceptionNames() {
        // Returns the live list, not a copy. Changes made through it alter the recorded names but
        // not exceptionCount.
        return this.exceptionNames;
    }

    @Override
    public long getRequestContentLength() {
        return this.contentLength;
    }

    @Override
    public long getResponseContentLength() {
        return this.responseContentLength;
    }

    @Override
    public InetAddress getConnectedAddress() {
        return this.connectedAddress;
    }

    public InetAddress getDnsAddress() {
        return this.dnsAddress;
    }

    @Override
    public int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getCertificateSerialNumber() {
        return this.certificateSerialNumber;
    }

    @Override
    public String getTlsVersion() {
        return this.tlsVersion;
    }

    @Override
    public boolean isSecureStarted() {
        return this.isSecureConnectStarted;
    }

    @Override
    public boolean isConnectStarted() {
        return this.isConnectStarted;
    }

    @Override
    public boolean isDnsDone() {
        return this.isDnsDone;
    }

    @Override
    public String getProtocol() {
        return this.protocol;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String getGroup() {
        return this.group;
    }

    @Override
    public String getFailureName() {
        // The simple class name of the stored failure, such as UnknownHostException, or "" when
        // setFailure never ran.
        Throwable th = this.failure;
        if (th != null) {
            Class<?> cls = th.getClass();
            if (cls != null) {
                String simpleName = cls.getSimpleName();
                if (simpleName != null) {
                    return simpleName;
                }
            }
        }
        return "";
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public String getMethod() {
        return this.method;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    // What the capture interceptors and event listeners record about the exchange.
    public okio.Buffer capturedRequestBody;
    public okio.Buffer capturedResponseBody;
    public String capturedRequestHeaders = "";
    public String capturedResponseHeaders = "";
    public String capturedTraceId = "";
    public long capturedLatency;
    public Throwable capturedThrowable;
    /**
     * Kept apart from errorCode; only setErrorCode2 writes it, and no getter here reads it.
     */
    public int errorCode2;

    public void setRequestBody(okio.Buffer requestBody) {
        // Stores the reference as given, so later writes to that buffer show up in this field.
        this.capturedRequestBody = requestBody;
    }

    public void setResponseBody(okio.Buffer responseBody) {
        this.capturedResponseBody = responseBody;
    }

    public void setRequestHeaders(String requestHeaders) {
        this.capturedRequestHeaders = requestHeaders;
    }

    public void setResponseHeaders(String responseHeaders) {
        this.capturedResponseHeaders = responseHeaders;
    }

    public void setTraceId(String traceId) {
        this.capturedTraceId = traceId;
    }

    public void setLatency(long latency) {
        this.capturedLatency = latency;
    }

    public void setThrowable(Throwable throwable) {
        this.capturedThrowable = throwable;
    }

    /** The server's own error code (from the answer's envelope), besides the request's. */
    public void setErrorCode2(int errorCode2) {
        this.errorCode2 = errorCode2;
    }
}
