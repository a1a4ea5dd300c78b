/*
 * Converts NetInfoCenter's kbps reading to Mbit/s.
 */
package app.network.bandwidth;

import app.net.trace.NetInfoCenter;

/** The downstream bandwidth the current network reports, in Mbit/s (0 when unknown). */
public final class NetworkBandwidthUtil {

    public static final NetworkBandwidthUtil INSTANCE = new NetworkBandwidthUtil();

    private NetworkBandwidthUtil() {
    }

    public double getBandwidth() {
        // Divides by 1000.0 in floating point, so 2500 kbps gives 2.5 rather than a truncated 2.
        return NetInfoCenter.INSTANCE.getDownstreamKbps() / 1000.0;
    }
}
