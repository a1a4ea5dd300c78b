/*
 * Three string getters, one per device identifier, implemented by the host.
 */
package app.api.host;

/**
 * The device identifiers the host hands to the shared modules: the risk-control device id, its
 * token and the fingerprint id.
 */
public interface NetworkInfo2 {
    String getDeviceId();

    String getToken();

    String getFid();
}
