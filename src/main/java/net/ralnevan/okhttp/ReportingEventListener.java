/*
 * OkHttp event listener that keeps the metrics recording of MetricsEventListener and also passes
 * response-body start, response-body end and response failure to NetSpeedSampler. Each override
 * calls super first, so the carrier is updated before the sampler sees the event.
 */
package net.ralnevan.okhttp;

import java.io.IOException;

import okhttp3.Call;

import longlink.metrics.MetricsEventListener;
import longlink.metrics.MetricsFactory;
import app.core.perf.event.speed.NetSpeedSampler;

import kotlin.jvm.internal.Intrinsics;

public class ReportingEventListener extends MetricsEventListener<MetricsCarrier> {

    /** The carrier of the call, or null. */
    public final MetricsCarrier carrierOf(okhttp3.Call call) {
        return carrierForCall(call);
    }
    /**
     * The factory is handed to the base listener, which uses it to create and find carriers.
     */
    public ReportingEventListener(MetricsFactory<MetricsCarrier> metricsFactory) {
        super(metricsFactory);
        Intrinsics.checkParameterIsNotNull(metricsFactory, "appNetMetricsManager");
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        super.responseBodyEnd(call, byteCount);
        NetSpeedSampler.onResponseBodyEnd();
    }

    @Override
    public void responseBodyStart(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        super.responseBodyStart(call);
        NetSpeedSampler.onResponseBodyStart();
    }

    @Override
    public void responseFailed(Call call, IOException iOException) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(iOException, "ioe");
        super.responseFailed(call, iOException);
        NetSpeedSampler.onResponseFailed(iOException);
    }
}
