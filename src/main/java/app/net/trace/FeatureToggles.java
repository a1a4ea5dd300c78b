/*
 * Reads RemoteNetConfig on every call, so a changed remote value takes effect at the next check.
 */
package app.net.trace;

/** Whether the IPs of the API hosts are measured against each other (remote switch). */
public final class FeatureToggles {

    private FeatureToggles() {
    }

    public static boolean isEnabled() {
        return RemoteNetConfig.instance.getApiNetIpCompetition();
    }
}
