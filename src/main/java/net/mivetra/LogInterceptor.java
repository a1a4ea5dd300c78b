/*
 * Captures each OkHttp call as a RequestInfo and passes it to every registered Logger. intercept
 * records the method, URL and request headers, and copies the request body when the level is BODY.
 * It then proceeds down the chain and records the response code and headers, plus a decoded copy
 * of the response body at BODY level. A failure from the chain is stored as text, dispatched like
 * a success and then rethrown unchanged. Loggers may be added while calls are in flight, because
 * the logger set is guarded by its own monitor.
 */
package net.mivetra;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public final class LogInterceptor implements Interceptor {
    public final Charset charset;
    /**
     * Insertion-ordered set, so loggers run in the order they were added, and adding the same
     * logger twice has no effect. All access locks on the set itself.
     */
    public final LinkedHashSet<Logger> loggers;
    /**
     * Defaults to BASIC, which logs headers and codes only; bodies are read only when this is
     * BODY.
     */
    public LogLevel level;
    public String module;

    public LogInterceptor setLevel(LogLevel logLevel) {
        Intrinsics.checkParameterIsNotNull(logLevel, "level");
        this.level = logLevel;
        return this;
    }

    public LogInterceptor addLogger(Logger logger) {
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        synchronized (this.loggers) {
            this.loggers.add(logger);
        }
        return this;
    }

    /** The same as addLogger. */
    public LogInterceptor add(Logger logger) {
        return addLogger(logger);
    }

    public LogInterceptor(String module) {
        Intrinsics.checkParameterIsNotNull(module, "module");
        this.module = module;
        this.charset = Charset.forName("UTF-8");
        this.loggers = new LinkedHashSet<>();
        this.level = LogLevel.BASIC;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        ResponseBody responseBody;
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        String method = request.method();
        if (method == null) {
            method = "";
        }
        // The flag value 1010 marks every argument except module, method and httpUrl as defaulted.
        // So requestDate becomes now, both header maps start fresh and empty, the bodies and
        // exception are empty strings, and responseCode is -1 until set.
        RequestInfo requestInfo = new RequestInfo(this.module, null, method, new UrlInfo(request.url()), null, null, 0, null, null, null, 1010, null);
        Headers headers = request.headers();
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            String name = headers.name(i);
            if (name == null) {
                name = "";
            }
            String value = headers.value(i);
            if (value == null) {
                value = "";
            }
            // Header names are map keys, so a header repeated on several lines keeps only its last
            // value.
            requestInfo.getRequestHeaders().put(name, value);
        }
        RequestBody body = request.body();
        if (!(body == null || this.level != LogLevel.BODY)) {
            Buffer buffer = new Buffer();
            // Serializes the body into a local buffer that is only decoded for the log; proceed is
            // still given the original request.
            body.writeTo(buffer);
            Charset requestCharset = this.charset;
            Intrinsics.checkExpressionValueIsNotNull((Object) requestCharset, "UTF8");
            MediaType contentType = body.contentType();
            if (contentType != null) {
                // A charset parameter in the Content-Type wins; without a content type or
                // parameter, UTF-8 is used.
                requestCharset = contentType.charset(this.charset);
                if (requestCharset == null) {
                    requestCharset = this.charset;
                    Intrinsics.checkExpressionValueIsNotNull((Object) requestCharset, "UTF8");
                }
            }
            if (isPlainText(buffer)) {
                String readString = buffer.readString(requestCharset);
                if (readString == null) {
                    readString = "";
                }
                requestInfo.setRequestBody(readString);
            } else {
                // Binary payloads are replaced by a marker instead of being decoded.
                requestInfo.setRequestBody("human unreadable.");
            }
        }
        Response response = null;
        Exception exception = null;
        try {
            // Any Exception from the rest of the chain is held so the call is still logged before
            // it propagates; Errors are not caught and skip logging.
            response = chain.proceed(request);
        } catch (Exception e) {
            exception = e;
            requestInfo.setException(e.toString());
        }
        // -1 stands for no response at all.
        requestInfo.setResponseCode(response != null ? response.code() : -1);
        Headers responseHeaders = response != null ? response.headers() : null;
        if (responseHeaders != null) {
            int responseHeaderCount = responseHeaders.size();
            for (int i = 0; i < responseHeaderCount; i++) {
                String name = responseHeaders.name(i);
                if (name == null) {
                    name = "";
                }
                String value = responseHeaders.value(i);
                if (value == null) {
                    value = "";
                }
                requestInfo.getResponseHeaders().put(name, value);
            }
        }
        if (response != null) {
            responseBody = response.body();
        } else {
            responseBody = null;
        }
        if (!(response == null || responseBody == null || this.level != LogLevel.BODY)) {
            // Only gzip, identity or an absent Content-Encoding are decoded; any other value, for
            // example br, yields the unknown encoding marker.
            if (responseHeaders == null || !hasUnsupportedEncoding(responseHeaders)) {
                BufferedSource source = responseBody.source();
                // Pulls the entire body into the source's buffer without consuming it, so the
                // caller can still read the full body afterwards.
                source.request(Long.MAX_VALUE);
                Buffer responseBuffer = source.buffer();
                String encoding;
                if (responseHeaders == null || (encoding = responseHeaders.get("Content-Encoding")) == null) {
                    encoding = "";
                }
                if (StringsKt.equals("gzip", encoding, true)) {
                    GzipSource gzipSource = null;
                    try {
                        // Decompresses a clone so the buffered compressed bytes stay in place for
                        // the caller.
                        gzipSource = new GzipSource(responseBuffer.clone());
                        Buffer decompressed = new Buffer();
                        decompressed.writeAll(gzipSource);
                        responseBuffer = decompressed;
                    } finally {
                        if (gzipSource != null) {
                            gzipSource.close();
                        }
                    }
                }
                Charset responseCharset = this.charset;
                Intrinsics.checkExpressionValueIsNotNull((Object) responseCharset, "UTF8");
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    responseCharset = contentType.charset(this.charset);
                    if (responseCharset == null) {
                        responseCharset = this.charset;
                        Intrinsics.checkExpressionValueIsNotNull((Object) responseCharset, "UTF8");
                    }
                }
                Intrinsics.checkExpressionValueIsNotNull((Object) responseBuffer, "buffer");
                if (isPlainText(responseBuffer)) {
                    // Reading from a clone leaves the shared buffer untouched.
                    String readString = responseBuffer.clone().readString(responseCharset);
                    if (readString == null) {
                        readString = "";
                    }
                    requestInfo.setResponseBody(readString);
                } else {
                    requestInfo.setResponseBody("human unreadable.");
                }
            } else {
                requestInfo.setResponseBody("unknown encoding");
            }
        }
        // Runs on the calling thread before the response is returned or the exception rethrown.
        dispatch(requestInfo);
        if (exception == null) {
            if (response != null) {
                return response;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        // sneakyThrow lets a checked or unchecked exception escape unchanged; its return type only
        // lets this line be a throw statement.
        throw sneakyThrow(exception);
    }

    // Rethrows the caught exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Copies the loggers under the lock and calls them outside it, so a slow logger does not block
     * addLogger. A logger added during dispatch is first called on the next request.
     */
    public final void dispatch(RequestInfo requestInfo) {
        LinkedHashSet<Logger> linkedHashSet = new LinkedHashSet<>();
        synchronized (this.loggers) {
            linkedHashSet.addAll(this.loggers);
        }
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            ((Logger) it.next()).log(requestInfo);
        }
    }

    public final boolean hasUnsupportedEncoding(Headers headers) {
        String str = headers.get("Content-Encoding");
        // Compares case-insensitively and treats a missing header as supported.
        return (str == null || StringsKt.equals(str, "identity", true) || StringsKt.equals(str, "gzip", true)) ? false : true;
    }

    /**
     * Heuristic text check: it looks at no more than the first 64 bytes and 16 code points, and
     * rejects control characters other than whitespace such as tab or newline. A multi-byte
     * sequence cut off by the end of the data raises EOFException and counts as binary. An empty
     * buffer counts as text.
     */
    public final boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            buffer.copyTo(prefix, 0, buffer.size() < 64 ? buffer.size() : 64L);
            for (int i = 0; i <= 15; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int readUtf8CodePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(readUtf8CodePoint) && !Character.isWhitespace(readUtf8CodePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
