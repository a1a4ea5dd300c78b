package app.net.trace;

import android.net.ProxyInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.net.config.SessionConfig;

/**
 * A snapshot of the network the device uses: whether it is up and Wi-Fi, its interface, the DNS
 * servers and search domains, the HTTP proxy, its IP addresses and stacks, and the IP-direct
 * config that goes with it.
 */
public final class ProxyNetInfo {

    private final boolean available;
    private final boolean wifi;
    private final boolean mobile;
    private final String interfaceName;
    private final String nameServerAddr;
    private final String nameServerDomain;
    private final ProxyInfo proxyInfo;
    private final List<String> supportIps;
    private final CopyOnWriteArraySet<String> supportIpStack;
    private final SessionConfig ipConfig;

    ProxyNetInfo(boolean available, boolean wifi, boolean mobile, String interfaceName, String nameServerAddr,
                 String nameServerDomain, ProxyInfo proxyInfo, List<String> supportIps,
                 CopyOnWriteArraySet<String> supportIpStack, SessionConfig ipConfig) {
        this.available = available;
        this.wifi = wifi;
        this.mobile = mobile;
        this.interfaceName = interfaceName;
        this.nameServerAddr = nameServerAddr;
        this.nameServerDomain = nameServerDomain;
        this.proxyInfo = proxyInfo;
        this.supportIps = Collections.unmodifiableList(supportIps);
        this.supportIpStack = supportIpStack;
        this.ipConfig = ipConfig;
    }

    /** No network at all. */
    static ProxyNetInfo none(SessionConfig ipConfig) {
        return new ProxyNetInfo(false, false, false, "", "", "", null, Collections.<String>emptyList(),
                new CopyOnWriteArraySet<String>(), ipConfig);
    }

    public boolean isWifi() {
        return wifi;
    }

    public boolean isMobile() {
        return mobile;
    }

    public Boolean isAvailable() {
        return available;
    }

    public Boolean getNetworkAvailable() {
        return available;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getNameServerAddr() {
        return nameServerAddr;
    }

    public String getNsAddress() {
        return nameServerAddr;
    }

    public String getNameServerDomain() {
        return nameServerDomain;
    }

    public String getNsDomain() {
        return nameServerDomain;
    }

    public ProxyInfo getProxyInfo() {
        return proxyInfo;
    }

    public Boolean isProxyEnabled() {
        return proxyInfo != null && proxyInfo.getHost() != null && !proxyInfo.getHost().isEmpty();
    }

    /** The addresses of the interface, as text. */
    public List<String> getSupportIps() {
        return supportIps;
    }

    /** "ipv4" and/or "ipv6": the stacks the interface has a global address for. */
    public CopyOnWriteArraySet<String> getSupportIpStack() {
        return supportIpStack;
    }

    public boolean isIpv6Enabled() {
        return supportIpStack.contains("ipv6");
    }

    /** Whether the network reaches IPv6 hosts (it has a global IPv6 address). */
    public Boolean getGoogleIpv6() {
        return isIpv6Enabled();
    }

    public SessionConfig getIpConfig() {
        return ipConfig;
    }

    /** Identifies the network for per-network caches: type and interface. */
    String key() {
        if (!available) {
            return "none";
        }
        return (wifi ? "wifi" : mobile ? "mobile" : "other") + ":" + interfaceName;
    }
}
