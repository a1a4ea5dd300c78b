/*
 * Empty interface with no methods; MetricsRecorder extends it.
 */
package longlink.metrics;

public interface MetricsMarker {
}
