/*
 * Metrics listener whose records carry the Tracker label. It reuses the base record keeping, and
 * when a call finishes it reports every record to NetTraceReporter. The sampled flag is drawn from
 * the remote tracker sampling rate alone. Call and connection outcomes are also passed to
 * NetworkQualityMonitor, each after the matching super callback has run.
 */
package net.ralnevan.okhttp;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import app.net.trace.RemoteNetConfig;
import l.f0.u1.e0.netquality.NetworkQualityMonitor;
import app.net.trace.NetTraceReporter;

import okhttp3.Call;
import okhttp3.Protocol;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackerEventListener extends BaseMetricsEventListener
{
    @Override
    public void recordMetrics(@NotNull MetricsReadable metrics, @NotNull Call call)
    {
        Intrinsics.checkParameterIsNotNull(metrics, "metrics");
        Intrinsics.checkParameterIsNotNull(call, "call");
        sampleAndRecord(metrics, call);
    }

    public final void sampleAndRecord(MetricsReadable metricsReadable, Call xyCall)
    {
        // nextFloat lies in [0, 1), so a rate of 0 never samples and a rate of 1 or more always
        // does. A rate of 0.25 samples roughly a quarter of records. No request header is checked.
        boolean sampled = random.nextFloat() < sampleRate;
        NetTraceReporter.INSTANCE.report(metricsReadable, sampled);
    }

    public void callEnd(@NotNull Call xyCall)
    {
        Intrinsics.checkParameterIsNotNull(xyCall, "call");
        super.callEnd(xyCall);//callEnd 请求调用结束
        // The record has already been reported and unregistered by super.callEnd at this point.
        NetworkQualityMonitor.INSTANCE.reportSuccess();
    }

    public void callFailed(@NotNull Call xyCall, @NotNull IOException iOException)
    {
        Intrinsics.checkParameterIsNotNull(xyCall, "call");
        Intrinsics.checkParameterIsNotNull(iOException, "ioe");
        super.callFailed(xyCall, iOException);//callFailed 请求调用失败
        // Unlike the RN listener, the failure is not passed to IpAddressManager.
        NetworkQualityMonitor.INSTANCE.onIoException(iOException);
    }

    public void connectEnd(@NotNull Call xyCall, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable Protocol protocol)
    {
        Intrinsics.checkParameterIsNotNull(xyCall, "call");
        Intrinsics.checkParameterIsNotNull(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkParameterIsNotNull(proxy, "proxy");
        super.connectEnd(xyCall, inetSocketAddress, proxy, protocol);
        NetworkQualityMonitor.INSTANCE.flush();
    }

    public void connectFailed(@NotNull Call xyCall, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable Protocol protocol, @NotNull IOException iOException)
    {
        Intrinsics.checkParameterIsNotNull(xyCall, "call");
        Intrinsics.checkParameterIsNotNull(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkParameterIsNotNull(proxy, "proxy");
        Intrinsics.checkParameterIsNotNull(iOException, "ioe");
        super.connectFailed(xyCall, inetSocketAddress, proxy, protocol, iOException);
        // Only the quality monitor hears of connection failures here; no call record is looked up.
        NetworkQualityMonitor.INSTANCE.onException((Exception) iOException);
    }


    public TrackerEventListener(CarrierManager xyNetMetricsManager)
    {
        super("Tracker", xyNetMetricsManager);
        Intrinsics.checkParameterIsNotNull(xyNetMetricsManager, "xyNetMetricsManager");
        // Read once, as a double, into a final field, so later remote changes do not affect this
        // instance.
        sampleRate = RemoteNetConfig.INSTANCE.getNetTrackerSamplingRate();
        random = new Random();
    }

    public final double sampleRate;
    @NotNull
    public final Random random;
}
