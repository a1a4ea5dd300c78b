/*
 * Hands each request-bytes timestamp to the metrics carrier that the OkHttp provider returns for
 * the current thread, stored as the carrier's end time; when no carrier is returned, the timestamp
 * is dropped.
 */
package app.net.trace;

import app.net.metrics.MetricsListener;
import kotlin.jvm.internal.Intrinsics;
import net.ralnevan.okhttp.MetricsCarrier;
import net.ralnevan.okhttp.OkhttpCarrierProvider;

/**
 * Passes a timestamp on to the current OkHttp metrics carrier.
 */
public final class MetricsAdapter implements MetricsListener {

    public final OkhttpCarrierProvider metricsManager;

    public MetricsAdapter(OkhttpCarrierProvider metricsManager) {
        Intrinsics.checkParameterIsNotNull(metricsManager, "xhsNetApiCanonicalOkhttpMetricsManager");
        this.metricsManager = metricsManager;
    }

    @Override
    public void onRequestBytes(long timestamp) {
        MetricsCarrier carrier = metricsManager.getThreadCarrier();
        if (carrier != null) {
            carrier.setEndTime(timestamp);
        }
    }
}
