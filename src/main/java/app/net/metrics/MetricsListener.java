/*
 * A single callback, so a lambda can implement it.
 */
package app.net.metrics;

/** Told when the request bytes of a call have been written, with the time in milliseconds. */
public interface MetricsListener {
    void onRequestBytes(long timestamp);
}
