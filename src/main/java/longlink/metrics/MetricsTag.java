/*
 * Empty interface with no methods; MetricsReader extends it.
 */
package longlink.metrics;

public interface MetricsTag {
}
