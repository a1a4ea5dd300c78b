/*
 * An interceptor that delegates each request to a CommonParamsInterceptor built over a wrapping
 * provider. The wrapper passes the parameter map through unchanged and lets the provider's enabled
 * switch count only when legacy is true.
 */
package app.net.trace;

import java.io.IOException;

import app.base.httpclient.params.CommonParamsProvider;
import app.net.client.CommonParamsInterceptor;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The RN client's common parameters. They go in the xy-common-params header; with legacy on they
 * also go into the query or form, as the provider's own switch would put them.
 */
public final class RequestLimiter implements Interceptor {

    private final CommonParamsInterceptor interceptor;

    public RequestLimiter(final CommonParamsProvider provider, final boolean legacy) {
        this.interceptor = new CommonParamsInterceptor(new CommonParamsProvider() {
            @Override
            public java.util.HashMap<String, kotlin.jvm.functions.Function0<String>> getCommonParams() {
                // Asks the outer provider again on each call, so changes to its map show on later
                // requests.
                return provider.getCommonParams();
            }

            @Override
            public boolean isEnabled() {
                // With legacy false this is always false, whatever the provider says; legacy true
                // with the provider enabled gives true.
                return legacy && provider.isEnabled();
            }
        });
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }
}
