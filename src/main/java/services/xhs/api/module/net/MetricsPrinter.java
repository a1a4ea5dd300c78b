/*
 * One call per batch; the wildcard lets a list of any NetworkMetric subtype be passed.
 */
package services.xhs.api.module.net;

import java.util.List;

/**
 * Receives the batches of request measurements the QUIC network module collects.
 */
public interface MetricsPrinter {
    void print(List<? extends NetworkMetric> metrics);
}
