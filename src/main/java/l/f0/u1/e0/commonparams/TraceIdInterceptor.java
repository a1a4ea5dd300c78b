/*
 * Makes each request passing this interceptor carry an X-B3-TraceId header. A header that is
 * already set is left alone; otherwise TraceIdGenerator supplies a new id on a rebuilt request
 * before the chain proceeds.
 */
package l.f0.u1.e0.commonparams;

import app.base.apm.trace.id.generator.TraceIdGenerator;
import app.net.interceptor.NetworkInterceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TraceIdInterceptor implements NetworkInterceptor {
    public final String traceIdHeader = "X-B3-TraceId";

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            Request request = chain.request();
            // Keeping an existing header stops a trace id chosen earlier in the chain from being
            // replaced.
            if (request.header(this.traceIdHeader) != null) {
                Response response = chain.proceed(request);
                return response;
            }
            String traceId = TraceIdGenerator.newTraceId();
            Request.Builder builder = request.newBuilder();
            String str = this.traceIdHeader;
            // OkHttp requests are immutable, so the header goes on a copy made by newBuilder;
            // header() sets the single value for that name.
            Request tracedRequest = builder.header(str, traceId).build();
            Response proceed = chain.proceed(tracedRequest);
            return proceed;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException from proceed) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
