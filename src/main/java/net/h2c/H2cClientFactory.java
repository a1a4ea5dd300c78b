/*
 * Builds OkHttp client builders that use cleartext HTTP/2 with prior knowledge and wrap each call
 * in H2cNoRouteInterceptor, so a NoSuchElementException during a call surfaces as
 * XYOkhttpNoRouteException.
 */
package net.h2c;

import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import kotlin.jvm.internal.Intrinsics;

public final class H2cClientFactory {
    public static final H2cClientFactory INSTANCE = new H2cClientFactory();

    public final OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder addInterceptor = new OkHttpClient.Builder().protocols(Collections.singletonList(Protocol.H2_PRIOR_KNOWLEDGE)).addInterceptor(new H2cNoRouteInterceptor());
        Intrinsics.checkExpressionValueIsNotNull(addInterceptor, "h2cOkhttpClientBuilder");
        return addInterceptor;
    }
}
