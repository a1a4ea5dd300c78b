/*
 * Adds a User-Agent header to each request, built from the JVM "http.agent" property after
 * DimenUtil.sanitizeUserAgent. Because addHeader appends rather than replaces, any User-Agent
 * already on the request is kept alongside the new one.
 */
package app.image.tracking;

import java.io.IOException;

import app.util.DimenUtil;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public static final UserAgentInterceptor INSTANCE = new UserAgentInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().addHeader("User-Agent",
                DimenUtil.sanitizeUserAgent(System.getProperty("http.agent"))).build());
    }
}
