/*
 * A singleton of getters that each read RemoteNetConfig.instance at call time. Callers therefore
 * see the current remote values rather than a copy taken at start. getApiIpDirectConfig,
 * netInfoConfig and isIpConfigEnabled all read the same getApiIpDirectConfig object, so a change
 * there shows in all three.
 */
package app.net.trace;

import com.lorvodex.xhs.net.data.ApiHttpDnsConfig;
import com.lorvodex.xhs.net.data.ApiNetConfig;

import app.net.config.IpMappingConfig;
import app.net.config.IpMappingToggle;
import app.net.config.SessionConfig;

/**
 * The network module's view of the remote network config (RemoteNetConfig): DNS mappings,
 * timeouts, IP-direct and the switches of the start-up tasks.
 */
public final class AppConfig {

    public static final AppConfig instance = new AppConfig();

    private AppConfig() {
    }

    /** The backup IPs of the API hosts, the last resort of the resolver. */
    public IpMappingConfig getServerDnsConfig() {
        return RemoteNetConfig.instance.getBackupIps();
    }

    /** The API host mapping, used first when enabled. */
    public IpMappingConfig getApiDnsConfig() {
        return RemoteNetConfig.instance.getBackupIps();
    }

    /** The mapping that overrides every other resolver when on. */
    public IpMappingToggle getDnsOverrideConfig() {
        return RemoteNetConfig.instance.getIpAsyncFetchConfig();
    }

    /** The HTTP-DNS switches of the API hosts. */
    public ApiHttpDnsConfig getJarvisConfig() {
        return RemoteNetConfig.instance.getApiHttpDnsConfig();
    }

    public ApiNetConfig getNetTimeoutConfig() {
        return RemoteNetConfig.instance.getApiNetConfig();
    }

    /** The IP-direct config, handed to the network info center. */
    public SessionConfig netInfoConfig() {
        // The same object getApiIpDirectConfig returns. ConfigCenter.register takes a
        // SessionConfig of this type.
        return RemoteNetConfig.instance.getApiIpDirectConfig();
    }

    public boolean isIpConfigEnabled() {
        // Reads the enable field of the object fetched now, not of any config that was registered
        // earlier.
        return RemoteNetConfig.instance.getApiIpDirectConfig().enable;
    }

    public boolean isPreConnectEnabled() {
        return RemoteNetConfig.instance.getPreConnWhenNetworkResumed();
    }

    public boolean isNsReportEnabled() {
        return RemoteNetConfig.instance.getReportIpCacheToApm();
    }

    public boolean isIpOrderEnabled() {
        return RemoteNetConfig.instance.getAdjustIpListByNetworkStatus();
    }

    /**
     * Boxed, so a caller that unboxes it throws if RemoteNetConfig hands back null.
     */
    public Boolean getNetDiagnose() {
        return RemoteNetConfig.instance.getNetDiagnose();
    }

    public SessionConfig getApiIpDirectConfig() {
        return RemoteNetConfig.instance.getApiIpDirectConfig();
    }
}
