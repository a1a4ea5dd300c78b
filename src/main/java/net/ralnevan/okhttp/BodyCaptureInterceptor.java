/*
 * Network interceptor that copies request and response bodies into the per-request metrics record
 * and times the exchange. intercept finds the record in the carrier host and snapshots the request
 * body. It then marks the begin time and proceeds with the record attached as a RequestMetrics
 * tag. The end time is marked even when the exchange throws. Body capture only happens while
 * collectBody returns true. Without a record, the request is only rebuilt with a null tag and the
 * response passes through unchanged.
 */
package net.ralnevan.okhttp;

import longlink.metrics.RequestMetrics;

import com.lorvodex.xhs.develop.net.CachedResponseBody;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.net.interceptor.NetworkInterceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

/**
 * BodyCaptureInterceptor 主要用于采集请求发送的参数和响应的数据
 */
public final class BodyCaptureInterceptor implements NetworkInterceptor
{

    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException
    {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        RequestMetrics carrier = carrierManager.getRequestCarrier(request);
        if (carrier != null)
        {
            captureRequestBody(carrier, request);
        }

        if (carrier != null)
        {
            carrier.markBeginTime();
        }
        Response response;
        try
        {
            // The record travels on the request as a tag. ConnectionInfoInterceptor reads it back
            // with request.tag(RequestMetrics.class).
            response = chain.proceed(request.newBuilder().tag(RequestMetrics.class, carrier).build());
        }
        finally
        {
            // In finally, so a failed exchange still gets an end time before the exception
            // propagates.
            if (carrier != null)
            {
                carrier.markEndTime();
            }
        }
        if (response != null)
        {
            if (carrier != null)
            {
                carrier.setStatusCode(response.code());
            }
            // The status code is stored before the body is read, so it survives even if body
            // capture throws.
            return carrier != null ? captureResponseBody(carrier, response) : response;
        }
        return response;
    }

    /**
     * Reads the whole body into memory and closes the source. It returns a rebuilt response whose
     * body is a CachedResponseBody over a clone of the bytes. The metrics keep the original
     * buffer, so reading the returned body does not drain the captured copy. If collectBody is
     * false or there is no body, the response is returned as is.
     */
    public final Response captureResponseBody(RequestMetrics metricsCarrier, Response response) throws IOException
    {
        if (collectBody.invoke())
        {
            ResponseBody body = response.body();
            if (body != null)
            {
                Buffer buffer = new Buffer();
                try
                {
                    // A read error is passed on to the caller once the source is closed. No partial
                    // body reaches the caller or the metrics.
                    buffer.writeAll(body.source());
                }
                catch (IOException e)
                {
                    throw e;
                } finally
                {
                    // The original body is consumed at this point, which is why the response must
                    // be rebuilt with the cached copy.
                    body.source().close();
                }
                CachedResponseBody cacheResponseBody = new CachedResponseBody(buffer.clone(), body.contentType());
                response = response.newBuilder().body(cacheResponseBody).build();
                Intrinsics.checkExpressionValueIsNotNull(response, "response1.newBuilder()\n \u2026                 .build()");
                metricsCarrier.setResponseBody(buffer);
                return response;
            }
        }
        return response;
    }

    /**
     * Serialises the request body into a separate buffer via writeTo; the request that is sent is
     * not replaced. Requests without a body are skipped.
     */
    public final void captureRequestBody(RequestMetrics metricsCarrier, Request request) throws IOException
    {
        if (collectBody.invoke())
        {
            RequestBody body = request.body();
            if (body != null)
            {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                metricsCarrier.setRequestBody(buffer);
            }
        }
    }

    /**
     * Invoked on every request and every response, so capture follows whatever value it returns at
     * that moment.
     */
    @NotNull public final Function0<Boolean> collectBody;
    @NotNull public final ContentHost<RequestMetrics> carrierManager;

    public BodyCaptureInterceptor(@NotNull Function0<Boolean> collectBody, @NotNull ContentHost<RequestMetrics> carrierManager)
    {
        Intrinsics.checkParameterIsNotNull(collectBody, "collectBody");
        Intrinsics.checkParameterIsNotNull(carrierManager, "carrierManager");
        this.collectBody = collectBody;
        this.carrierManager = carrierManager;
    }
}
