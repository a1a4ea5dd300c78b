/*
 * Event listener that, at call start, copies the group and content from the request's RequestTag
 * onto the call's carrier. It then registers that carrier with the provider as the current
 * thread's carrier, all before the base listener handles callStart.
 */
package net.ralnevan.okhttp;

import okhttp3.Call;

import longlink.metrics.RequestMetrics;
import app.core.request.tag.RequestTag;

import kotlin.jvm.internal.Intrinsics;

public class TracingEventListener extends ReportingEventListener {
    public final OkhttpCarrierProvider metricsManager;

    public TracingEventListener(OkhttpCarrierProvider okhttpCarrierProvider) {
        super(okhttpCarrierProvider);
        Intrinsics.checkParameterIsNotNull(okhttpCarrierProvider, "metricsManager");
        this.metricsManager = okhttpCarrierProvider;
    }

    public final OkhttpCarrierProvider getMetricsManager() {
        return this.metricsManager;
    }

    @Override
    public void callStart(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        // Requests without a RequestTag skip tagging. The carrier is looked up separately for
        // group and for content, and a null lookup skips only that field.
        RequestTag tag = call.request().tag(RequestTag.class);
        if (tag != null) {
            RequestMetrics groupMetrics = carrierOf(call);
            if (groupMetrics != null) {
                groupMetrics.setGroup(tag.getGroup());
            }
            RequestMetrics contentMetrics = carrierOf(call);
            if (contentMetrics != null) {
                contentMetrics.setContent(tag.getContent());
            }
        }
        // setThreadCarrier runs before super.callStart, so code reached from the base callStart on
        // this thread can find the carrier. It is skipped when the call has no carrier.
        MetricsCarrier metricsCarrier = carrierOf(call);
        if (metricsCarrier != null) {
            this.metricsManager.setThreadCarrier(metricsCarrier);
        }
        super.callStart(call);
    }
}
