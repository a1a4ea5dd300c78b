/*
 * The printer set here receives the module's batches through MetricsPrinter.print.
 */
package services.xhs.api.module.net;

/**
 * The QUIC network module's metrics side: the host installs the printer its measurements go to.
 */
public interface NetMetricService {
    void setMetricsPrinter(MetricsPrinter printer);
}
