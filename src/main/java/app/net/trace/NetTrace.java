/*
 * Holds one network request's trace as a mutable record of public fields: phase timestamps for
 * DNS, TLS, connect, request headers and response body, plus connection counters, durations,
 * outcome codes, the protocol and exception details. Nothing here computes or checks a value.
 * Callers fill the record through the setters, or the public fields directly, as the request moves
 * along, and readers use the getters. A second set of getters near the end returns the same fields
 * under other names. toString renders the whole record on one line.
 */
package app.net.trace;

import java.net.InetAddress;

import app.net.model.TextPair;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NetTrace {

    /**
     * Has no members besides its two constructors. The one taking a DefaultConstructorMarker
     * ignores that argument and delegates to the no-argument one.
     */
    public static final class NetTraceCompanion {
        public NetTraceCompanion() {
        }

        public NetTraceCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Both connection counters are stored whole by their setters rather than incremented here, and
     * they start at 0.
     */
    public long connectAcquiredCount;
    /**
     * Each timestamp field stays 0 until its setter runs, so a phase that never happened reads 0
     * for both its start and its end. hasDns, hasConn and hasTls likewise stay false unless they
     * are set.
     */
    public long connectEndTimestamp;
    public long connectReleaseCount;
    public long connectStartTimestamp;
    /**
     * Stays -1 until setContentLength stores a value, so a trace with no recorded length reads -1
     * rather than 0.
     */
    public long contentLength = -1L;
    public long createTimeStamp;
    public long dnsEndTimestamp;
    public long dnsStartTimestamp;
    /**
     * duration, durationWithoutHandshakeAndDns and scheduleDuration hold whatever their setters
     * are given. This class never derives them from the timestamps.
     */
    public long duration;
    public long durationWithoutHandshakeAndDns;
    public long enqueueTimeStamp;
    public boolean hasConn;
    public boolean hasDns;
    public boolean hasTls;
    /**
     * Null until setInetAddress runs. getInetAddress and getServerAddress both return this field,
     * and toString prints "null" in that case.
     */
    public InetAddress inetAddress;
    public long requestBuildTimeStamp;
    public long requestHeaderEnd;
    public long requestHeaderStart;
    public long responseBodyEnd;
    public long responseBodyStart;
    public long scheduleDuration;
    public long startWriteRequestTimeStamp;
    public long tlsEndTimestamp;
    public long tlsStartTimestamp;
    /**
     * Within this class, canceledTimestamp is read back only by toString.
     */
    public boolean canceled;
    public long canceledTimestamp;
    public long responseHeadersDoneTimestamp;
    /**
     * httpException and networkException are separate slots, each paired with its own timestamp.
     * Each stays null or 0 until its own setter runs, and within this class they are read back
     * only in toString.
     */
    public Throwable httpException;
    public long httpExceptionTimestamp;
    public Throwable networkException;
    public long networkExceptionTimestamp;
    public boolean setByControllerContext;
    /**
     * Starts as an empty string rather than null. setUrl stores whatever it is given.
     */
    public String url = "";

    /**
     * dataSrc and several other fields these getters read are declared further down, after
     * toString. Field order does not matter to method bodies, so the getters work regardless.
     */
    public final String getDataSrc() {
        return this.dataSrc;
    }

    public final long getDnsEndTimestamp() {
        return this.dnsEndTimestamp;
    }

    public final long getDnsStartTimestamp() {
        return this.dnsStartTimestamp;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getDurationWithoutHandshakeAndDns() {
        return this.durationWithoutHandshakeAndDns;
    }

    public final long getEnqueueTimeStamp() {
        return this.enqueueTimeStamp;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getExceptionDesc() {
        return this.exceptionDesc;
    }

    public final boolean isHasConn() {
        return this.hasConn;
    }

    public final boolean isHasDns() {
        return this.hasDns;
    }

    public final boolean isHasTls() {
        return this.hasTls;
    }

    public final InetAddress getInetAddress() {
        return this.inetAddress;
    }

    /**
     * Returns "unknown" until setProtocol has run.
     */
    public final String getProtocol() {
        return this.protocol;
    }

    /**
     * Returns -1 until setQuicDetailErrorCode has run.
     */
    public final int getQuicDetailErrorCode() {
        return this.quicDetailErrorCode;
    }

    public final long getRequestHeaderEnd() {
        return this.requestHeaderEnd;
    }

    public final long getRequestHeaderStart() {
        return this.requestHeaderStart;
    }

    public final long getResponseBodyEnd() {
        return this.responseBodyEnd;
    }

    public final long getResponseBodyStart() {
        return this.responseBodyStart;
    }

    public final long getConnectEndTimestamp() {
        return this.connectEndTimestamp;
    }

    public final long getConnectReleaseCount() {
        return this.connectReleaseCount;
    }

    public final long getConnectStartTimestamp() {
        return this.connectStartTimestamp;
    }

    public final long getContentLength() {
        return this.contentLength;
    }

    public final String getRnBundleName() {
        return this.rnBundleName;
    }

    public final long getScheduleDuration() {
        return this.scheduleDuration;
    }

    public final long getStartWriteRequestTimeStamp() {
        return this.startWriteRequestTimeStamp;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final long getTlsEndTimestamp() {
        return this.tlsEndTimestamp;
    }

    public final long getTlsStartTimestamp() {
        return this.tlsStartTimestamp;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getXErrNo() {
        return this.xErrNo;
    }

    public final String getXInfo() {
        return this.xInfo;
    }

    /**
     * May return null, since bizExtra has no initializer.
     */
    public final TextPair getBizExtra() {
        return this.bizExtra;
    }

    /**
     * Keeps the caller's TextPair reference without copying it, so later changes to that object
     * show through this trace.
     */
    public final void setBizExtra(TextPair bizExtra) {
        this.bizExtra = bizExtra;
    }

    public final void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public final void setCanceledTimestamp(long canceledTimestamp) {
        this.canceledTimestamp = canceledTimestamp;
    }

    public final void setConnectAcquiredCount(long connectAcquiredCount) {
        this.connectAcquiredCount = connectAcquiredCount;
    }

    public final void setConnectEndTimestamp(long connectEndTimestamp) {
        this.connectEndTimestamp = connectEndTimestamp;
    }

    public final void setConnectReleaseCount(long connectReleaseCount) {
        this.connectReleaseCount = connectReleaseCount;
    }

    public final void setConnectStartTimestamp(long connectStartTimestamp) {
        this.connectStartTimestamp = connectStartTimestamp;
    }

    /**
     * requestBuildTimeStamp has no getter, so within this class it is read back only by toString.
     */
    public final void setRequestBuildTimeStamp(long requestBuildTimeStamp) {
        this.requestBuildTimeStamp = requestBuildTimeStamp;
    }

    public final void setEnqueueTimeStamp(long enqueueTimeStamp) {
        this.enqueueTimeStamp = enqueueTimeStamp;
    }

    /**
     * createTimeStamp is read back only through getQueueTimestamp and toString.
     */
    public final void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public final void setStartWriteRequestTimeStamp(long startWriteRequestTimeStamp) {
        this.startWriteRequestTimeStamp = startWriteRequestTimeStamp;
    }

    public final void setDnsStartTimestamp(long dnsStartTimestamp) {
        this.dnsStartTimestamp = dnsStartTimestamp;
    }

    /**
     * responseHeadersDoneTimestamp has no getter and appears only in toString.
     */
    public final void setResponseHeadersDoneTimestamp(long responseHeadersDoneTimestamp) {
        this.responseHeadersDoneTimestamp = responseHeadersDoneTimestamp;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setHasDns(boolean hasDns) {
        this.hasDns = hasDns;
    }

    public final void setHasConn(boolean hasConn) {
        this.hasConn = hasConn;
    }

    public final void setHasTls(boolean hasTls) {
        this.hasTls = hasTls;
    }

    /**
     * Reads the flag that setCanceled writes; canceledTimestamp must be set on its own.
     */
    public final boolean isCanceled() {
        return this.canceled;
    }

    public final void setSetByControllerContext(boolean setByControllerContext) {
        this.setByControllerContext = setByControllerContext;
    }

    public final void setTlsStartTimestamp(long tlsStartTimestamp) {
        this.tlsStartTimestamp = tlsStartTimestamp;
    }

    public final void setTlsEndTimestamp(long tlsEndTimestamp) {
        this.tlsEndTimestamp = tlsEndTimestamp;
    }

    public final void setResponseBodyStart(long responseBodyStart) {
        this.responseBodyStart = responseBodyStart;
    }

    public final void setResponseBodyEnd(long responseBodyEnd) {
        this.responseBodyEnd = responseBodyEnd;
    }

    public final void setRequestHeaderStart(long requestHeaderStart) {
        this.requestHeaderStart = requestHeaderStart;
    }

    public final void setRequestHeaderEnd(long requestHeaderEnd) {
        this.requestHeaderEnd = requestHeaderEnd;
    }

    public final void setInetAddress(InetAddress inetAddress) {
        this.inetAddress = inetAddress;
    }

    public final void setDnsEndTimestamp(long dnsEndTimestamp) {
        this.dnsEndTimestamp = dnsEndTimestamp;
    }

    public final void setXInfo(String xInfo) {
        this.xInfo = xInfo;
    }

    public final void setXErrNo(String xErrNo) {
        this.xErrNo = xErrNo;
    }

    /**
     * No check is made that the value matches the stored timestamps.
     */
    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setQuicDetailErrorCode(int quicDetailErrorCode) {
        this.quicDetailErrorCode = quicDetailErrorCode;
    }

    public final void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * This setter does not record a time; setNetworkExceptionTimestamp must be called separately,
     * and the same holds for the HTTP exception pair.
     */
    public final void setNetworkException(Throwable networkException) {
        this.networkException = networkException;
    }

    public final void setNetworkExceptionTimestamp(long networkExceptionTimestamp) {
        this.networkExceptionTimestamp = networkExceptionTimestamp;
    }

    public final void setHttpException(Throwable httpException) {
        this.httpException = httpException;
    }

    public final void setHttpExceptionTimestamp(long httpExceptionTimestamp) {
        this.httpExceptionTimestamp = httpExceptionTimestamp;
    }

    public final void setExceptionDesc(String exceptionDesc) {
        this.exceptionDesc = exceptionDesc;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Stored as given; this class does not subtract the DNS or TLS phases itself.
     */
    public final void setDurationWithoutHandshakeAndDns(long durationWithoutHandshakeAndDns) {
        this.durationWithoutHandshakeAndDns = durationWithoutHandshakeAndDns;
    }

    public final void setDataSrc(String dataSrc) {
        this.dataSrc = dataSrc;
    }

    public final void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public final void setRnBundleName(String rnBundleName) {
        this.rnBundleName = rnBundleName;
    }

    public final void setScheduleDuration(long scheduleDuration) {
        this.scheduleDuration = scheduleDuration;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Every field except requestTag appears, including the ones with no getter. String fields are
     * wrapped in single quotes, and so is contentLength even though it is a number. Null
     * references print as "null", and an InetAddress prints through its own toString. The output
     * starts with FrescoNetTrace(.
     */
    @Override
    public String toString() {
        return "FrescoNetTrace(" + "requestBuildTimeStamp=" + this.requestBuildTimeStamp + ", enqueueTimeStamp=" + this.enqueueTimeStamp + ", createTimestamp=" + this.createTimeStamp + ", startWriteRequestTimestamp=" + this.startWriteRequestTimeStamp + ", dnsStartTimestamp=" + this.dnsStartTimestamp + ", dnsEndTimestamp=" + this.dnsEndTimestamp + ", tlsStartTimestamp=" + this.tlsStartTimestamp + ", tlsEndTimestamp=" + this.tlsEndTimestamp + ", connectStartTimestamp=" + this.connectStartTimestamp + ", connectEndTimestamp=" + this.connectEndTimestamp + ", inetAddress=" + this.inetAddress + ", responseBodyStart=" + this.responseBodyStart + ", responseBodyEnd=" + this.responseBodyEnd + ", requestHeaderStart=" + this.requestHeaderStart + ", requestHeaderEnd=" + this.requestHeaderEnd + ", connectAcquiredCount=" + this.connectAcquiredCount + ", connectReleaseCount=" + this.connectReleaseCount + ", hasDns=" + this.hasDns + ", hasConn=" + this.hasConn + ", hasTls=" + this.hasTls + ", url=\'" + this.url + "\', contentLength=\'" + this.contentLength + "\', duration=" + this.duration + ", durationWithoutHandshakeAndDns=" + this.durationWithoutHandshakeAndDns + ", scheduleDuration=" + this.scheduleDuration + ", rnBundleName=\'" + this.rnBundleName + "\', errorCode=" + this.errorCode + ", exceptionDesc=\'" + this.exceptionDesc + "\', dataSrc=\'" + this.dataSrc + "\', xErrNo=\'" + this.xErrNo + "\', xInfo=\'" + this.xInfo + "\', bizExtra=" + this.bizExtra + ", protocol=\'" + this.protocol + "\', quicDetailErrorCode=" + this.quicDetailErrorCode + ", canceled=" + this.canceled + ", canceledTimestamp=" + this.canceledTimestamp + ", responseHeadersDoneTimestamp=" + this.responseHeadersDoneTimestamp + ", httpException=" + this.httpException + ", httpExceptionTimestamp=" + this.httpExceptionTimestamp + ", networkException=" + this.networkException + ", networkExceptionTimestamp=" + this.networkExceptionTimestamp + ", setByControllerContext=" + this.setByControllerContext + ')';
    }

    /**
     * Returns the same value as getConnectionAcquiredCount.
     */
    public final long getConnectAcquiredCount() {
        return this.connectAcquiredCount;
    }

    /**
     * errorCode and statusCode both start at 9999 and keep that value until setErrorCode or
     * setStatusCode runs.
     */
    public int errorCode = 9999;
    public String exceptionDesc = "";
    public String dataSrc = "";
    public String xErrNo = "";
    public String xInfo = "";
    public TextPair bizExtra;
    public String protocol = "unknown";
    public int quicDetailErrorCode = -1;
    /**
     * Starts as an empty string. Only the two accessors below touch it, and toString does not
     * print it.
     */
    public String requestTag = "";

    public final String getRequestTag() {
        return this.requestTag;
    }

    public final void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public String rnBundleName = "";
    public int statusCode = 9999;

    static {
        new NetTraceCompanion(null);
    }

    // The names the image trace mapper reads the phases by.

    public final long getDnsStart() {
        // Each of these short-named getters reads the same field as its Timestamp-suffixed
        // counterpart, so setting one field changes both readings.
        return this.dnsStartTimestamp;
    }

    public final long getDnsEnd() {
        return this.dnsEndTimestamp;
    }

    public final long getTlsStart() {
        return this.tlsStartTimestamp;
    }

    public final long getTlsEnd() {
        return this.tlsEndTimestamp;
    }

    public final long getConnectStart() {
        return this.connectStartTimestamp;
    }

    public final long getConnectEnd() {
        return this.connectEndTimestamp;
    }

    /** The server address the connection went to. */
    public final InetAddress getServerAddress() {
        return this.inetAddress;
    }

    /**
     * Same field as getConnectAcquiredCount.
     */
    public final long getConnectionAcquiredCount() {
        return this.connectAcquiredCount;
    }

    /**
     * Same field as getConnectReleaseCount.
     */
    public final long getConnectionReleasedCount() {
        return this.connectReleaseCount;
    }

    /** When the request entered the client. */
    public final long getEntryTimestamp() {
        // Returns enqueueTimeStamp, the same value as getEnqueueTimeStamp.
        return this.enqueueTimeStamp;
    }

    /** When the request was created, before it waited for the client. */
    public final long getQueueTimestamp() {
        // Returns createTimeStamp, which setCreateTimeStamp writes; this is its only getter.
        return this.createTimeStamp;
    }

    /** The business type and parameters the request carried. */
    public final TextPair getBusinessInfo() {
        // Same field as getBizExtra, so it is null until setBizExtra runs.
        return this.bizExtra;
    }
}
