package net.ralnevan.okhttp;

import longlink.metrics.MetricsFactory;
import longlink.metrics.MetricsRecorder;
import longlink.metrics.RequestMetrics;

/**
 * Adds no members of its own. It only ties the carrier type to MetricsFactory.
 */
public interface CarrierRegistry<Carrier extends MetricsRecorder> extends MetricsFactory<Carrier>, ContentHost<RequestMetrics> {

    /** The request's carrier as the capture interceptors read it; null when it has none. */
    @Override
    default RequestMetrics getRequestCarrier(okhttp3.Request request) {
        Carrier carrier = carrierForRequest(request);
        return carrier instanceof RequestMetrics ? (RequestMetrics) carrier : null;
    }
}
