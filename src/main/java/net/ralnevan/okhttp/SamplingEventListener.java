/*
 * Event listener for the "OTHER" category that reports each call's cost to NetTraceReporter and
 * feeds call and connect outcomes to network quality tracking. recordMetrics forwards the metrics
 * together with a sampling decision drawn from one Random per listener. The decision is compared
 * against a rate read from remote config when the listener is built. Every callback runs super
 * before notifying NetworkQualityMonitor, IpAddressManager or NetExecutors.
 */
package net.ralnevan.okhttp;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Random;

import app.net.trace.NetExecutors;
import app.net.trace.NetTraceReporter;
import app.net.trace.RemoteNetConfig;
import net.mitevel.IpAddressManager;
import l.f0.u1.e0.netquality.NetworkQualityMonitor;

import okhttp3.Call;
import okhttp3.Protocol;

import kotlin.jvm.internal.Intrinsics;

public final class SamplingEventListener extends BaseMetricsEventListener {
    public final Random random;
    /**
     * Read once per listener instance, so a later config change only affects listeners built
     * afterwards.
     */
    public final double sampleRate = RemoteNetConfig.instance.getNetOtherSamplingRate();

    public SamplingEventListener(CarrierManager carrierManager) {
        super("OTHER", carrierManager);
        Intrinsics.checkParameterIsNotNull(carrierManager, "appNetMetricsManager");
        this.random = new Random();
    }

    @Override
    public void recordMetrics(MetricsReadable metricsReadable, Call call) {
        Intrinsics.checkParameterIsNotNull(metricsReadable, "metrics");
        Intrinsics.checkParameterIsNotNull(call, "call");
        reportWithSampling(metricsReadable, call);
    }

    public final void reportWithSampling(MetricsReadable metricsReadable, Call call) {
        // nextFloat is uniform in [0, 1), so a rate of 0.1 flags about one call in ten as sampled.
        // A rate of 0 flags none, and a rate of 1 or more flags every call. reportRequestCost is
        // called for every call; only the flag varies.
        NetTraceReporter.INSTANCE.reportRequestCost(metricsReadable, this.random.nextFloat() < this.sampleRate);
    }

    @Override
    public void callEnd(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        super.callEnd(call);
        NetworkQualityMonitor.instance.reportSuccess();
    }

    @Override
    public void callFailed(Call call, IOException iOException) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(iOException, "ioe");
        super.callFailed(call, iOException);
        // A failed call is recorded against IpAddressManager in addition to the generic IO
        // exception count.
        IpAddressManager.INSTANCE.recordCallFailure(call);
        NetworkQualityMonitor.instance.onIoException(iOException);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkParameterIsNotNull(proxy, "proxy");
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // A successful connect flushes the quality monitor and triggers the timeout check for
        // other APIs.
        NetworkQualityMonitor.instance.flush();
        NetExecutors.instance.checkOtherApiTimeout();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkParameterIsNotNull(proxy, "proxy");
        Intrinsics.checkParameterIsNotNull(iOException, "ioe");
        super.connectFailed(call, inetSocketAddress, proxy, protocol, iOException);
        NetworkQualityMonitor.instance.onException((Exception) iOException);
    }
}
