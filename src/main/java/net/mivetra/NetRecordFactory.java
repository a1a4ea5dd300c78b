/*
 * Converts one call's metrics into a NetRecord row. It copies status, error and timing values,
 * splits the URL into scheme, host, path and query, copies the method, headers and bodies, and
 * renders any throwable's stack trace as text. NetFloatingManager.recordMetrics calls it before
 * inserting the record.
 */
package net.mivetra;

import net.ralnevan.okhttp.MetricsReadable;

import com.lorvodex.xhs.develop.net.store.NetRecord;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

import okio.Buffer;

public final class NetRecordFactory {
    public static final NetRecordFactory INSTANCE = new NetRecordFactory();

    public final NetRecord toNetRecord(MetricsReadable metricsReadable) {
        Intrinsics.checkParameterIsNotNull(metricsReadable, "trace");
        NetRecord netRecord = new NetRecord();
        netRecord.setStatusCode(metricsReadable.getStatusCode());
        netRecord.setErrorCode(metricsReadable.getErrorCode());
        netRecord.setDnsDuration(metricsReadable.getDnsDuration());
        // Timing values are copied from getter to setter as paired here, even where the names
        // differ. For example, the remaining duration fills the TCP field, and the start and end
        // times fill the schedule and parse fields.
        netRecord.setTcpDuration(metricsReadable.getRemainingDuration());
        netRecord.setTlsDuration(metricsReadable.getSecureConnectDuration());
        netRecord.setResponseDuration(metricsReadable.getDuration());
        netRecord.setScheduleDuration(metricsReadable.getPreCallDuration());
        netRecord.setRxScheduleDuration(metricsReadable.getStartTime());
        netRecord.setParseDuration(metricsReadable.getEndTime());
        netRecord.setProtocol(metricsReadable.getProtocol());
        netRecord.setExceptionType(metricsReadable.getType());
        netRecord.setTlsVersion(metricsReadable.getTlsVersion());
        // The timestamp is the time the record is built, not the time the call ran.
        netRecord.setTimestamp(System.currentTimeMillis());
        // HttpUrl.parse returns null for a string it cannot parse; then scheme, host, path and
        // query are all stored as empty strings.
        HttpUrl url = HttpUrl.parse(metricsReadable.getUrl());
        String scheme;
        if (url == null || (scheme = url.scheme()) == null) {
            scheme = "";
        }
        netRecord.setScheme(scheme);
        String host;
        if (url == null || (host = url.host()) == null) {
            host = "";
        }
        netRecord.setHost(host);
        String path;
        // The path is kept percent-encoded, while query is the decoded form.
        if (url == null || (path = url.encodedPath()) == null) {
            path = "";
        }
        netRecord.setPath(path);
        String query;
        if (url == null || (query = url.query()) == null) {
            query = "";
        }
        netRecord.setQuery(query);
        netRecord.setMethod(metricsReadable.getMethod());
        netRecord.setRequestHeaders(metricsReadable.getRequestHeaders());
        netRecord.setResponseHeaders(metricsReadable.getResponseHeaders());
        byte[] responseBytes = null;
        Buffer requestBody = metricsReadable.getRequestBody();
        // readByteArray drains the metrics buffers, so a second record built from the same metrics
        // would find both bodies empty.
        netRecord.setRequestbody(requestBody != null ? requestBody.readByteArray() : null);
        Buffer responseBody = metricsReadable.getResponseBody();
        if (responseBody != null) {
            responseBytes = responseBody.readByteArray();
        }
        netRecord.setResponseBody(responseBytes);
        netRecord.setRequestFrom(metricsReadable.getSource());
        Throwable throwable = metricsReadable.getThrowable();
        if (throwable != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            PrintWriter printWriter = new PrintWriter(byteArrayOutputStream);
            Throwable current = metricsReadable.getThrowable();
            if (current != null) {
                current.printStackTrace(printWriter);
            }
            // Closing flushes the writer so the byte stream holds the whole trace before toString,
            // which decodes with the platform default charset.
            printWriter.close();
            String stackTrace = byteArrayOutputStream.toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) stackTrace, "bof.toString()");
            netRecord.setErrorStackTrace(stackTrace);
        }
        return netRecord;
    }
}
