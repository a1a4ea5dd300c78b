package net.ralnevan.okhttp;

import longlink.metrics.MetricsFactory;
import longlink.metrics.MetricsRecorder;

/**
 * Adds no members of its own. It only ties the carrier type to MetricsFactory.
 */
public interface CarrierRegistry<Carrier extends MetricsRecorder> extends MetricsFactory<Carrier> {
}
