/*
 * An EventListener that overrides only callFailed; all other events keep the base class's empty
 * handling.
 */
package app.net.trace;

import java.io.IOException;

import net.mitevel.IpAddressManager;
import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Reports failed calls of the server client to the IP-direct manager, which turns direct IPs off
 * after repeated failures on its hosts.
 */
public final class ServerIpListener extends EventListener {

    @Override
    public void callFailed(Call call, IOException ioe) {
        // Only the Call is passed on; the exception itself is dropped.
        IpAddressManager.INSTANCE.recordCallFailure(call);
    }
}
