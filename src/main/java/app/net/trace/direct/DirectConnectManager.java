/*
 * A singleton that answers from IpAddressManager state alone and keeps no state of its own.
 */
package app.net.trace.direct;

import net.mitevel.IpAddressManager;

/** Whether API calls go to direct IPs: switched on, and IPs known for a host. */
public final class DirectConnectManager {

    public static final DirectConnectManager INSTANCE = new DirectConnectManager();

    private DirectConnectManager() {
    }

    public boolean isEnabled() {
        return IpAddressManager.INSTANCE.isEnabled();
    }

    public boolean isReady() {
        // Known IPs for either the www or the edith hosts are enough; isEnabled is a separate
        // check.
        return IpAddressManager.INSTANCE.isWwwReady() || IpAddressManager.INSTANCE.isEdithReady();
    }
}
