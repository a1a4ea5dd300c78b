/*
 * Metrics listener whose records carry the RN label. On top of the base record keeping, it stores
 * request and response headers, the trace id and a server-reported latency. It also feeds call and
 * connection outcomes to NetworkQualityMonitor and IpAddressManager. When the base class finishes
 * a call, recordMetrics sends the record to NetTraceReporter with a sampled flag and to
 * NetFloatingManager. The flag needs both a random hit under the remote RN sample rate and a
 * NetApm request header that parses as true.
 */
package net.ralnevan.okhttp;

import longlink.metrics.RequestMetrics;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import app.net.trace.RemoteNetConfig;
import l.f0.u1.e0.netquality.NetworkQualityMonitor;
import app.net.trace.NetTraceReporter;
import net.mivetra.NetFloatingManager;
import net.mitevel.IpAddressManager;
import net.ralnevan.okhttp.MetricsCarrier;

import okhttp3.Call;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetApmRnEventListener extends BaseMetricsEventListener
{
    @Override
    public void recordMetrics(@NotNull MetricsReadable metrics, @NotNull Call call)
    {
        Intrinsics.checkParameterIsNotNull(metrics, "metrics");
        Intrinsics.checkParameterIsNotNull(call, "call");
        sampleAndRecord(metrics, call);
    }

    /**
     * Boolean.parseBoolean ignores case, so "TRUE" or "true" enables sampling. A missing header or
     * any other value gives false.
     */
    public final boolean isApmEnabled(Call xyCall)
    {
        String str = xyCall.request().header(apmTag);
        return (str != null) ? Boolean.parseBoolean(str) : false;
    }

    public final void sampleAndRecord(MetricsReadable metricsReadable, Call xyCall)
    {
        // With error code 9999, the sum of the call duration and the response body duration is
        // passed on as a bandwidth sample.
        if (metricsReadable.getErrorCode() == 9999) {
            NetworkQualityMonitor.INSTANCE.recordBandwidth(metricsReadable.getDuration() + metricsReadable.getResponseBodyDuration());
        }
        //随机采样命中，并且请求头 apmTag 的值为 true 时，标记为已采样
        boolean sampled = random.nextFloat() < sampleRate && isApmEnabled(xyCall);
        // Every record is reported; the flag only marks it. Because && short-circuits, the header
        // is read only after a random hit. With sampleRate 0.1, a draw of 0.05 and header true
        // gives true; a draw of 0.3 gives false without reading the header.
        NetTraceReporter.INSTANCE.report(metricsReadable, sampled);
        NetFloatingManager.INSTANCE.addMetrics(metricsReadable);
    }

    public void callEnd(@NotNull Call xyCall) 
    {
        Intrinsics.checkParameterIsNotNull(xyCall, "call");
        super.callEnd(xyCall);//callEnd 请求调用结束
        // super.callEnd has already reported the record and removed it from the manager by the
        // time success is signalled.
        NetworkQualityMonitor.INSTANCE.reportSuccess();
    }

    public void callFailed(@NotNull Call xyCall, @NotNull IOException iOException) 
    {
        Intrinsics.checkParameterIsNotNull(xyCall, "call");
        Intrinsics.checkParameterIsNotNull(iOException, "ioe");
        super.callFailed(xyCall, iOException);//callFailed 请求调用失败
        // Runs after super.callFailed, so the error fields are already set and the record already
        // reported.
        IpAddressManager.INSTANCE.recordCallFailure(xyCall);
        NetworkQualityMonitor.INSTANCE.onIoException(iOException);
    }

    public void connectEnd(@NotNull Call xyCall, @NotNull InetSocketAddress inetSocketAddress,
                           @NotNull Proxy proxy, @Nullable Protocol protocol)
    {
        Intrinsics.checkParameterIsNotNull(xyCall, "call");
        Intrinsics.checkParameterIsNotNull(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkParameterIsNotNull(proxy, "proxy");
        super.connectEnd(xyCall, inetSocketAddress, proxy, protocol);
        NetworkQualityMonitor.INSTANCE.flush();
    }

    public void connectFailed(@NotNull Call xyCall, @NotNull InetSocketAddress inetSocketAddress,
                           @NotNull Proxy proxy, @Nullable Protocol protocol, @NotNull IOException iOException)
    {
        Intrinsics.checkParameterIsNotNull(xyCall, "call");
        Intrinsics.checkParameterIsNotNull(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkParameterIsNotNull(proxy, "proxy");
        Intrinsics.checkParameterIsNotNull(iOException, "ioe");
        super.connectFailed(xyCall, inetSocketAddress, proxy, protocol, iOException);
        // The call record is still registered here, because entries are removed only in
        // recordFinish. Without one, only the quality monitor hears of the failure.
        MetricsCarrier callCarrier = this.getMetricsManager().getCallCarrier(xyCall);
        if (callCarrier != null)
        {
            IpAddressManager.INSTANCE.recordConnectFailure(xyCall, callCarrier, proxy);
        }
        NetworkQualityMonitor.INSTANCE.onException((Exception) iOException);
    }

    public void requestHeadersEnd(@NotNull Call call, @NotNull Request request)
    {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(request, "request");
        super.requestHeadersEnd(call, request);
        RequestMetrics carrier = carrierForCall(call);
        if (carrier != null) {
            // Stored in OkHttp's Headers.toString form, one "name: value" pair per line.
            String headers = request.headers().toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) headers, "request.headers().toString()");
            carrier.setRequestHeaders(headers);
        }
        String traceId = request.header(traceIdHeader);
        // An absent or empty X-B3-TraceId header leaves the record's trace id as it was.
        if (traceId != null && traceId.length() > 0) {
            RequestMetrics carrier2 = carrierForCall(call);
            if (carrier2 != null) {
                carrier2.setTraceId(traceId);
            }
        }
    }

    public void responseHeadersEnd(@NotNull Call call, @NotNull Response response)
    {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.responseHeadersEnd(call, response);
        // The header is read as seconds and stored as whole milliseconds, truncated: "1.5" becomes
        // 1500 and "0.0123" becomes 12. A value that does not parse as a float is ignored and no
        // latency is set.
        String header = response.header(requestTimeHeader);
        if (header != null) {
            try {
                RequestMetrics latencyCarrier = carrierForCall(call);
                if (latencyCarrier != null) {
                    latencyCarrier.setLatency((long) (Float.parseFloat(header) * 1000));
                }
            } catch (NumberFormatException unused) {
            }
        }
        RequestMetrics carrier = carrierForCall(call);
        if (carrier != null) {
            String headers = response.headers().toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) headers, "response.headers().toString()");
            carrier.setResponseHeaders(headers);
        }
    }

    public NetApmRnEventListener(CarrierManager xyNetHashCodeMetricsManager)
    {
        // Every record this listener starts gets RN as its source.
        super("RN", xyNetHashCodeMetricsManager);
        Intrinsics.checkParameterIsNotNull(xyNetHashCodeMetricsManager, "xyNetHashCodeMetricsManager");
        apmTag = "NetApm";
        // Read once here into a final field, so later remote changes do not reach this listener.
        sampleRate = RemoteNetConfig.INSTANCE.getRnSampleRate();
        random = new Random();
        traceIdHeader = "X-B3-TraceId";
        requestTimeHeader = "xhs-request-time";
    }

    public final float sampleRate;
    @NotNull
    public final Random random;
    @NotNull
    public final String traceIdHeader;
    @NotNull
    public final String requestTimeHeader;
    /**
     * The value of this request header gates sampling in isApmEnabled.
     */
    public final String apmTag;
}
