/*
 * An OkHttp interceptor: for each request the filter accepts, it builds a text from the method,
 * path and query, computes its HMAC in sign, and sends a copy of the request that carries the
 * signature header. Other requests pass on untouched. The key and the filter are fixed per
 * instance through newInstance.
 */
package com.lorvodex.shield.http;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.net.interceptor.XhsHostRequestFilterBase;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs the requests the filter lets through: the header "shield" carries the HMAC-SHA256 (hex)
 * of the method, the encoded path and the encoded query, keyed by the signing category. Requests
 * the filter refuses are sent unsigned.
 */
public final class XhsHttpInterceptor implements Interceptor {

    public static final String HEADER = "shield";

    private final String category;
    private final XhsHostRequestFilterBase<Request> filter;

    private XhsHttpInterceptor(String category, XhsHostRequestFilterBase<Request> filter) {
        this.category = category;
        this.filter = filter;
    }

    public static XhsHttpInterceptor newInstance(String category, XhsHostRequestFilterBase<Request> filter) {
        return new XhsHttpInterceptor(category, filter);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!filter.test(request)) {
            return chain.proceed(request);
        }
        String query = request.url().encodedQuery();
        // Example: GET to /a/b?x=1 signs "GET /a/b?x=1"; with no query, no question mark is added.
        String text = request.method() + " " + request.url().encodedPath() + (query == null ? "" : "?" + query);
        // header replaces any shield header already on the request instead of adding a second one.
        return chain.proceed(request.newBuilder().header(HEADER, sign(text)).build());
    }

    private String sign(String text) {
        try {
            // A new Mac on every call, since Mac instances are not thread-safe and intercept can
            // run on several threads at once.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(category.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two lowercase hex digits, high nibble first, and the masks
                // handle negative bytes: -1 gives ff and 10 gives 0a, so 32 digest bytes make 64
                // characters.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HmacSHA256 is not available", e);
        }
    }
}
