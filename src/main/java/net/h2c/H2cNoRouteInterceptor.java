/*
 * Passes each request down the chain unchanged and returns its response as is. Only a
 * NoSuchElementException thrown further down the chain is replaced, by a new
 * XYOkhttpNoRouteException; every other exception propagates untouched.
 */
package net.h2c;

import com.lorvodex.xhs.net.h2c.XYOkhttpNoRouteException;

import java.io.IOException;
import java.util.NoSuchElementException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class H2cNoRouteInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        try {
            Response proceed = chain.proceed(request);
            Intrinsics.checkExpressionValueIsNotNull(proceed, "chain.proceed(request)");
            return proceed;
        } catch (NoSuchElementException e) {
            // The replacement is built with no arguments, so the original NoSuchElementException
            // is not carried along as its cause.
            throw new XYOkhttpNoRouteException();
        }
    }
}
