/*
 * Holds one captured network call as a flat set of public fields: URL parts, status and error
 * codes, timing values, protocol details, headers, raw bodies, an error stack trace and a
 * requestFrom value. The full constructor, Creator.createFromParcel and writeToParcel all share
 * one fixed field order, so a record written to a Parcel is rebuilt field for field on the other
 * side. Getters and setters give plain access to the same fields, which are also public and can be
 * read or changed directly. The no-argument constructor yields a placeholder record with neutral
 * defaults.
 */
package com.lorvodex.xhs.develop.net.store;

import android.os.Parcel;
import android.os.Parcelable;

public class NetRecord implements Parcelable {
    /**
     * Timing values are stored as given; nothing here converts units or checks that they are
     * non-negative, and the default record sets each of them to 0.
     */
    public long rxScheduleDuration, parseDuration, scheduleDuration;
    public long id, timestamp, responseDuration, dnsDuration, tcpDuration, tlsDuration;
    /**
     * In the default record statusCode is -1 while errorCode and resultCode are 0, so that record
     * can be told apart from one that really holds a 0 status.
     */
    public int statusCode, errorCode, resultCode;
    public String scheme, host, path, query;
    public String exceptionType, tlsVersion, protocol;
    public String method;
    public String requestHeaders, responseHeaders;
    /**
     * Bodies may be null; the default record leaves both null, and Parcel.writeByteArray with
     * createByteArray carries a null array through as null.
     */
    public byte[] requestbody;
    public byte[] responseBody;
    public String errorStackTrace;
    public String requestFrom;

    /**
     * Fills every field through the full constructor: zero id, timestamp and durations, empty URL
     * parts, headers, stack trace and requestFrom, statusCode -1, "Unknown" for protocol,
     * tlsVersion and method, "Nothing" for exceptionType, and null for both bodies.
     */
    public NetRecord() {
        this(0L, 0L, "", "",
                "", "", -1, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0, 0, "Unknown",
                "Nothing", "Unknown",
                "Unknown", "", "",
                null, null, "", "");
    }

    /**
     * Parameter order is the Parcel order that writeToParcel and createFromParcel rely on;
     * responseBody comes before requestbody here, the reverse of the field declarations, so
     * positional callers must pass the response body first.
     */
    public NetRecord(long id,
                     long timestamp,
                     String scheme,
                     String host,
                     String path,
                     String query,
                     int statusCode,
                     long responseDuration,
                     long dnsDuration,
                     long tcpDuration,
                     long tlsDuration,
                     long rxScheduleDuration,
                     long parseDuration,
                     long scheduleDuration,
                     int errorCode,
                     int resultCode,
                     String protocol,
                     String exceptionType,
                     String tlsVersion,
                     String method,
                     String requestHeaders,
                     String responseHeaders,
                     byte[] responseBody,
                     byte[] requestbody,
                     String errorStackTrace,
                     String requestFrom) {
        this.id = id;
        this.timestamp = timestamp;
        this.scheme = scheme;
        this.host = host;
        this.path = path;
        this.query = query;
        this.statusCode = statusCode;
        this.responseDuration = responseDuration;
        this.dnsDuration = dnsDuration;
        this.tcpDuration = tcpDuration;
        this.tlsDuration = tlsDuration;
        this.rxScheduleDuration = rxScheduleDuration;
        this.parseDuration = parseDuration;
        this.scheduleDuration = scheduleDuration;
        this.errorCode = errorCode;
        this.resultCode = resultCode;
        this.protocol = protocol;
        this.exceptionType = exceptionType;
        this.tlsVersion = tlsVersion;
        this.method = method;
        this.requestHeaders = requestHeaders;
        this.responseHeaders = responseHeaders;
        // Arrays are kept by reference, so later changes to the caller's array show up in this
        // record.
        this.responseBody = responseBody;
        this.requestbody = requestbody;
        this.errorStackTrace = errorStackTrace;
        this.requestFrom = requestFrom;
    }

    /**
     * Android finds the unparcelling logic through this static field named CREATOR; renaming it
     * breaks rebuilding records from a Parcel.
     */
    public static final Parcelable.Creator<NetRecord> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<NetRecord> {
        @Override
        public final NetRecord createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads run in constructor parameter
            // order and must mirror writeToParcel exactly; for example, writing host before scheme
            // but reading scheme first would swap the two strings with no error.
            return new NetRecord(in.readLong(), in.readLong(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readInt(), in.readLong(), in.readLong(), in.readLong(), in.readLong(),
                    in.readLong(), in.readLong(), in.readLong(), in.readInt(), in.readInt(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.createByteArray(), in.createByteArray(), in.readString(), in.readString());
        }

        @Override
        public final NetRecord[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new NetRecord[size];
        }
    }

    /**
     * The accessors below only read or assign the public field of the same name, with no checks or
     * copying.
     */
    public final String getErrorStackTrace() {
        return errorStackTrace;
    }

    public final void setErrorStackTrace(String errorStackTrace) {
        this.errorStackTrace = errorStackTrace;
    }

    public final String getRequestFrom() {
        return requestFrom;
    }

    public final void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public final long getDnsDuration() {
        return dnsDuration;
    }

    public final void setDnsDuration(long dnsDuration) {
        this.dnsDuration = dnsDuration;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final String getExceptionType() {
        return exceptionType;
    }

    public final void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public final String getHost() {
        return host;
    }

    public final void setHost(String host) {
        this.host = host;
    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getMethod() {
        return method;
    }

    public final void setMethod(String method) {
        this.method = method;
    }

    public final long getParseDuration() {
        return parseDuration;
    }

    public final void setParseDuration(long parseDuration) {
        this.parseDuration = parseDuration;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final String getProtocol() {
        return protocol;
    }

    public final void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public final String getQuery() {
        return query;
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    public final String getRequestHeaders() {
        return requestHeaders;
    }

    public final void setRequestHeaders(String requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    /**
     * Returns the stored array itself, so edits to it change this record.
     */
    public final byte[] getRequestbody() {
        return requestbody;
    }

    public final void setRequestbody(byte[] requestbody) {
        this.requestbody = requestbody;
    }

    public final byte[] getResponseBody() {
        return responseBody;
    }

    public final void setResponseBody(byte[] responseBody) {
        this.responseBody = responseBody;
    }

    public final long getResponseDuration() {
        return responseDuration;
    }

    public final void setResponseDuration(long responseDuration) {
        this.responseDuration = responseDuration;
    }

    public final String getResponseHeaders() {
        return responseHeaders;
    }

    public final void setResponseHeaders(String responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public final int getResultCode() {
        return resultCode;
    }

    public final void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public final long getRxScheduleDuration() {
        return rxScheduleDuration;
    }

    public final void setRxScheduleDuration(long rxScheduleDuration) {
        this.rxScheduleDuration = rxScheduleDuration;
    }

    public final long getScheduleDuration() {
        return scheduleDuration;
    }

    public final void setScheduleDuration(long scheduleDuration) {
        this.scheduleDuration = scheduleDuration;
    }

    public final String getScheme() {
        return scheme;
    }

    public final void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final long getTcpDuration() {
        return tcpDuration;
    }

    public final void setTcpDuration(long tcpDuration) {
        this.tcpDuration = tcpDuration;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final long getTlsDuration() {
        return tlsDuration;
    }

    public final void setTlsDuration(long tlsDuration) {
        this.tlsDuration = tlsDuration;
    }

    public final String getTlsVersion() {
        return tlsVersion;
    }

    public final void setTlsVersion(String tlsVersion) {
        this.tlsVersion = tlsVersion;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the constructor parameters read by createFromParcel; a field
        // added here needs the same slot in both places, or every later value is read into the
        // wrong field or as the wrong type.
        dest.writeLong(id);
        dest.writeLong(timestamp);
        dest.writeString(scheme);
        dest.writeString(host);
        dest.writeString(path);
        dest.writeString(query);
        dest.writeInt(statusCode);
        dest.writeLong(responseDuration);
        dest.writeLong(dnsDuration);
        dest.writeLong(tcpDuration);
        dest.writeLong(tlsDuration);
        dest.writeLong(rxScheduleDuration);
        dest.writeLong(parseDuration);
        dest.writeLong(scheduleDuration);
        dest.writeInt(errorCode);
        dest.writeInt(resultCode);
        dest.writeString(protocol);
        dest.writeString(exceptionType);
        dest.writeString(tlsVersion);
        dest.writeString(method);
        dest.writeString(requestHeaders);
        dest.writeString(responseHeaders);
        // Each byte array is written as a length followed by its bytes, with null encoded as a
        // special length that createByteArray turns back into null.
        dest.writeByteArray(responseBody);
        dest.writeByteArray(requestbody);
        dest.writeString(errorStackTrace);
        dest.writeString(requestFrom);
    }
}
