/*
 * Holds one logged HTTP exchange, with Gson keys given by each field's SerializedName.
 * LogInterceptor builds it through the defaults constructor and fills the request headers map
 * through its getter. It then sets the body, code, response headers, response body and exception
 * as the call proceeds, and passes the object to every Logger. Every string and map field is
 * non-null, because the full constructor and the setters reject null.
 */
package net.mivetra;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RequestInfo {

    @SerializedName("module")
    public final String module;
    @SerializedName("requestDate")
    public final Date requestDate;
    @SerializedName("method")
    public final String method;
    @SerializedName("httpUrl")
    public final UrlInfo httpUrl;
    @SerializedName("requestHeaders")
    public final HashMap<String, String> requestHeaders;
    @SerializedName("requestBody")
    public String requestBody;
    @SerializedName("responseCode")
    public int responseCode;
    @SerializedName("responseHeaders")
    public HashMap<String, String> responseHeaders;
    @SerializedName("responseBody")
    public String responseBody;
    @SerializedName("exception")
    public String exception;

    /**
     * Every object argument is checked for null; responseCode has no check and may be any value.
     */
    public RequestInfo(String module, Date requestDate, String method, UrlInfo httpUrl, HashMap<String, String> requestHeaders, String requestBody, int responseCode, HashMap<String, String> responseHeaders, String responseBody, String exception) {
        Intrinsics.checkParameterIsNotNull(module, "module");
        Intrinsics.checkParameterIsNotNull(requestDate, "requestDate");
        Intrinsics.checkParameterIsNotNull(method, "method");
        Intrinsics.checkParameterIsNotNull(httpUrl, "httpUrl");
        Intrinsics.checkParameterIsNotNull(requestHeaders, "requestHeaders");
        Intrinsics.checkParameterIsNotNull(requestBody, "requestBody");
        Intrinsics.checkParameterIsNotNull(responseHeaders, "responseHeaders");
        Intrinsics.checkParameterIsNotNull(responseBody, "responseBody");
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        this.module = module;
        this.requestDate = requestDate;
        this.method = method;
        this.httpUrl = httpUrl;
        this.requestHeaders = requestHeaders;
        this.requestBody = requestBody;
        this.responseCode = responseCode;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
        this.exception = exception;
    }

    /**
     * Bitmask constructor: each set bit replaces one argument with its default. The bits are 1
     * module, 2 requestDate, 4 method, 16 requestHeaders, 32 requestBody, 64 responseCode, 128
     * responseHeaders, 256 responseBody and 512 exception. httpUrl has no default, and bit 8 is
     * ignored. For example, 1010 = 2+16+32+64+128+256+512, which keeps the given module, method
     * and httpUrl.
     */
    public RequestInfo(String module, Date requestDate, String method, UrlInfo httpUrl, HashMap requestHeaders, String requestBody, int responseCode, HashMap responseHeaders, String responseBody, String exception, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? "" : module, (defaults & 2) != 0 ? new Date() : requestDate, (defaults & 4) != 0 ? "" : method, httpUrl, (defaults & 16) != 0 ? new HashMap() : requestHeaders, (defaults & 32) != 0 ? "" : requestBody, (defaults & 64) != 0 ? -1 : responseCode, (defaults & 128) != 0 ? new HashMap() : responseHeaders, (defaults & 256) != 0 ? "" : responseBody, (defaults & 512) != 0 ? "" : exception);
    }

    public final String getException() {
        return this.exception;
    }

    public final void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * LogInterceptor stores the exception's toString text here.
     */
    public final void setException(String exception) {
        Intrinsics.checkParameterIsNotNull(exception, "<set-?>");
        this.exception = exception;
    }

    public final UrlInfo getHttpUrl() {
        return this.httpUrl;
    }

    public final void setRequestBody(String requestBody) {
        Intrinsics.checkParameterIsNotNull(requestBody, "<set-?>");
        this.requestBody = requestBody;
    }

    public final String getRequestBody() {
        return this.requestBody;
    }

    public final void setResponseBody(String responseBody) {
        Intrinsics.checkParameterIsNotNull(responseBody, "<set-?>");
        this.responseBody = responseBody;
    }

    public final HashMap<String, String> getRequestHeaders() {
        return this.requestHeaders;
    }

    public final String getResponseBody() {
        return this.responseBody;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    public final HashMap<String, String> getResponseHeaders() {
        return this.responseHeaders;
    }
}
