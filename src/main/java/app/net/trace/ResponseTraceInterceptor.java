/*
 * An OkHttp network interceptor that passes the request on down the chain. Once a response comes
 * back, it wraps the response in a ResponseHolder, stores that through
 * TraceHolder.getResponseLocal() and returns the response unchanged.
 */
package app.net.trace;

import app.net.interceptor.NetworkInterceptor;
import app.core.network.entity.ResponseHolder;
import app.image.fresco.net.trace.TraceHolder;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 将响应存入线程本地变量
 */
public final class ResponseTraceInterceptor implements NetworkInterceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            Response response = chain.proceed(chain.request());
            TraceHolder.getResponseLocal().set(new ResponseHolder(response));
            return response;
        } catch (Throwable thrown) {
            // A failure from proceed skips the store and is rethrown as the same exception object.
            throw sneakyThrow(thrown);
        }
    }

    // 在不声明受检异常的情况下原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
