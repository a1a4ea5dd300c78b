package app.net.trace;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.util.NetworkUtils;

/**
 * Keeps track of the network the device uses. init registers for changes of the default
 * network; each change takes a new ProxyNetInfo snapshot and tells ConfigCenter's listeners.
 * Before init (or without a connectivity service) the info is "no network".
 */
public final class NetInfoCenter {

    public static final NetInfoCenter INSTANCE = new NetInfoCenter();

    /** The same instance, under the name some callers use. */
    public static final NetInfoCenter ConfigCenter = INSTANCE;

    /** The class of the current network. */
    public enum NetClass {
        NONE, WIFI, G2, G3, G4, G5, MOBILE, OTHER
    }

    private volatile Context context;
    private volatile ProxyNetInfo current = ProxyNetInfo.none(app.net.trace.ConfigCenter.getIpConfig());

    private NetInfoCenter() {
    }

    public static void init(Context context) {
        INSTANCE.start(context.getApplicationContext());
    }

    private synchronized void start(Context appContext) {
        if (context != null) {
            return;
        }
        context = appContext;
        current = snapshot();
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null && Build.VERSION.SDK_INT >= 24) {
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    refresh();
                }

                @Override
                public void onLost(Network network) {
                    refresh();
                }

                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                    refresh();
                }
            });
        }
    }

    /** Takes a new snapshot and tells the listeners when it differs from the last one. */
    public void refresh() {
        ProxyNetInfo old = current;
        ProxyNetInfo now = snapshot();
        current = now;
        if (!old.key().equals(now.key()) || old.isAvailable() != now.isAvailable()) {
            app.net.trace.ConfigCenter.notifyChanged(old, now);
        }
    }

    public ProxyNetInfo getProxyNetInfo() {
        return current;
    }

    public ProxyNetInfo getDefaultNetInfo() {
        return current;
    }

    /** The key of the current network, for caches kept per network. */
    public String getNetworkKey() {
        return current.key();
    }

    /** Whether network info is being tracked and IP-direct is switched on. */
    public boolean isEnabled() {
        return context != null && app.net.trace.ConfigCenter.isEnabled();
    }

    public boolean isMobile() {
        return current.isMobile();
    }

    public boolean getNetAvailable() {
        return current.isAvailable();
    }

    /** Only IPv4 is usable on the current network. */
    public boolean shouldPreferIpv4() {
        CopyOnWriteArraySet<String> stacks = current.getSupportIpStack();
        return stacks.contains("ipv4") && !stacks.contains("ipv6");
    }

    /** Only IPv6 is usable on the current network. */
    public boolean shouldPreferIpv6() {
        CopyOnWriteArraySet<String> stacks = current.getSupportIpStack();
        return stacks.contains("ipv6") && !stacks.contains("ipv4");
    }

    /** The cell signal level, 0 (none) to 4 (great); -1 when unknown or not on a cell network. */
    public int getSignalStrength() {
        Context appContext = context;
        if (appContext == null || !current.isMobile() || Build.VERSION.SDK_INT < 28) {
            return -1;
        }
        try {
            TelephonyManager telephony = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            SignalStrength strength = telephony == null ? null : telephony.getSignalStrength();
            return strength == null ? -1 : strength.getLevel();
        } catch (SecurityException e) {
            return -1;
        }
    }

    /** The signal level as a share of the best level, 0..100; -1 when unknown. */
    public int getSignalQuality() {
        int level = getSignalStrength();
        return level < 0 ? -1 : level * 25;
    }

    public NetClass getNetClass() {
        ProxyNetInfo info = current;
        if (!info.isAvailable()) {
            return NetClass.NONE;
        }
        if (info.isWifi()) {
            return NetClass.WIFI;
        }
        if (!info.isMobile()) {
            return NetClass.OTHER;
        }
        Context appContext = context;
        int type = appContext == null ? 0 : NetworkUtils.INSTANCE.getNetworkType(appContext);
        switch (NetworkUtils.INSTANCE.subtypeToGeneration(type)) {
            case 2:
                return NetClass.G2;
            case 3:
                return NetClass.G3;
            case 4:
                return NetClass.G4;
            case 5:
                return NetClass.G5;
            default:
                return NetClass.MOBILE;
        }
    }

    private ProxyNetInfo snapshot() {
        Context appContext = context;
        if (appContext == null || Build.VERSION.SDK_INT < 23) {
            return ProxyNetInfo.none(app.net.trace.ConfigCenter.getIpConfig());
        }
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        if (network == null) {
            return ProxyNetInfo.none(app.net.trace.ConfigCenter.getIpConfig());
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        LinkProperties link = manager.getLinkProperties(network);
        boolean wifi = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        boolean mobile = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        List<String> ips = new ArrayList<>();
        CopyOnWriteArraySet<String> stacks = new CopyOnWriteArraySet<>();
        StringBuilder dns = new StringBuilder();
        if (link != null) {
            for (LinkAddress address : link.getLinkAddresses()) {
                InetAddress inet = address.getAddress();
                ips.add(inet.getHostAddress());
                if (inet instanceof Inet4Address) {
                    stacks.add("ipv4");
                } else if (inet instanceof Inet6Address && !inet.isLinkLocalAddress()) {
                    stacks.add("ipv6");
                }
            }
            for (InetAddress server : link.getDnsServers()) {
                if (dns.length() > 0) {
                    dns.append(',');
                }
                dns.append(server.getHostAddress());
            }
        }
        return new ProxyNetInfo(true, wifi, mobile,
                link == null || link.getInterfaceName() == null ? "" : link.getInterfaceName(),
                dns.toString(), link == null || link.getDomains() == null ? "" : link.getDomains(),
                link == null ? null : link.getHttpProxy(), ips, stacks, app.net.trace.ConfigCenter.getIpConfig());
    }
}
