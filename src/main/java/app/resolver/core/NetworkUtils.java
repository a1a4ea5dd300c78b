/*
 * Resolves host names through the HTTP-DNS SDK behind a static on/off flag. Every failure ends as
 * UnknownHostException, which is the signal callers use to fall back.
 */
package app.resolver.core;

import android.content.Context;

import com.tencent.msdk.dns.MSDKDnsResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * HTTP-DNS lookups through the HTTP-DNS SDK. init turns them on or off (the remote flag
 * android_httpdns_flag_2); while off, or when the SDK has no answer, resolve fails with
 * UnknownHostException so the callers fall back to the system resolver.
 */
public final class NetworkUtils {

    private static volatile boolean enabled;

    private NetworkUtils() {
    }

    public static void init(Context context, Boolean httpDnsEnabled) {
        // A null flag counts as off, because only Boolean.TRUE turns the lookups on.
        enabled = Boolean.TRUE.equals(httpDnsEnabled);
        if (enabled) {
            // The SDK is initialised only when the flag is on. Turning the flag off in a later
            // call does not undo that initialisation.
            MSDKDnsResolver.getInstance().init(context.getApplicationContext());
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static InetAddress[] resolve(String host) throws UnknownHostException {
        if (!enabled) {
            throw new UnknownHostException("HTTP-DNS is off: " + host);
        }
        // The SDK answers "ipv4s;ipv6s", each part a comma list, "0" for none.
        String answer = MSDKDnsResolver.getInstance().getAddrByName(host);
        List<InetAddress> addresses = new ArrayList<>();
        // A null answer leaves the list empty, which leads to the "no address" exception below.
        if (answer != null) {
            for (String part : answer.split(";")) {
                for (String ip : part.split(",")) {
                    String trimmed = ip.trim();
                    if (!trimmed.isEmpty() && !trimmed.equals("0")) {
                        // getByName on an IP literal only parses it. getByAddress then pairs those
                        // bytes with the host that was asked for, so the results carry the host
                        // name.
                        addresses.add(InetAddress.getByAddress(host, InetAddress.getByName(trimmed).getAddress()));
                    }
                }
            }
        }
        if (addresses.isEmpty()) {
            throw new UnknownHostException("HTTP-DNS has no address for " + host);
        }
        return addresses.toArray(new InetAddress[0]);
    }
}
