/*
 * Loads every network switch, sample rate and config object from ConfigStoreProvider's store once,
 * in the static initializer, and exposes them as public static fields and as getters on a shared
 * instance. Each read passes a key, a Gson TypeToken for the target type and a fallback value.
 * Object configs fall back to a freshly built empty instance, most flags to false and every rate
 * to zero. Final fields are fixed after class initialization, while non-final ones can be
 * reassigned by other code, and the getters always return the current field value.
 */
package app.net.trace;

import com.google.gson.reflect.TypeToken;
import com.lorvodex.xhs.net.data.ApiHttpDnsConfig;
import com.lorvodex.xhs.net.data.ApiNetConfig;
import com.lorvodex.xhs.net.data.ImageNetConfig;
import com.lorvodex.xhs.net.data.ImgHttpDnsConfig;
import com.lorvodex.xhs.net.data.RnHttpDnsConfig;

import app.config.ConfigStore;
import app.config.ConfigStoreProvider;
import lib.core.config.ApiServiceProvider;
import app.net.config.ApiBlockingConfig;
import app.net.config.HttpMappingConfig;
import app.net.config.IpMappingConfig;
import app.net.config.IpMappingToggle;
import app.net.config.NetworkQualityConfig;
import app.net.config.SessionConfig;
import app.net.config.SmoothingConfig;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Reflection;

/** Centralized access to network-related remote configuration switches. */
public final class RemoteNetConfig {

    public static final RemoteNetConfig instance = new RemoteNetConfig();
    public static final RemoteNetConfig INSTANCE = instance;

    // 单链路轮询
    public static boolean singleConnectionPoll;

    // IP缓存记录输出到APM
    public static boolean reportIpCacheToApm;

    // RN请求采样率
    public static final float rnSampleRate;

    // RN请求的HttpDNS配置
    public static RnHttpDnsConfig rnHttpDnsConfig;

    /**
     * A boxed Boolean read with getWithDefault under android_shield_start_with_xy, falling back to
     * false; getShieldInitFlag returns the same value.
     */
    public static final Boolean shieldStartWithXy;

    // 网络恢复时是否预连接
    public static final boolean preConnWhenNetworkResumed;

    /**
     * Holds the enable flag and the two blocking timeouts that NetExecutors reads when it builds
     * and chooses its executors.
     */
    public static final ApiBlockingConfig netExecutorOptimize;

    //是否兼容旧版公参
    public static final boolean compatCommParamsLegacy;

    // 是否使用固定的网络标识
    public static final boolean usingFixedNetworkIdentifier;

    /**
     * Read from android_net_classification_config and falls back to an empty NetworkQualityConfig.
     */
    public static final NetworkQualityConfig netClassificationConfig;

    /**
     * Unboxed from a Double read that falls back to 0.0.
     */
    public static final double netOtherSamplingRate;

    /**
     * A boxed Float read through getNullable and stored without the null fallback that
     * rnSampleRate gets.
     */
    public static final Float infraNetSampleRate;

    /**
     * Handled the same way as infraNetSampleRate, under android_alpha_net_sample_rate.
     */
    public static final Float alphaNetSampleRate;

    // 将www的IP优先级分配给edith
    public static boolean assignWwwIpPriorityToEdith;

    /**
     * Unlike the HttpDNS configs next to it, this field is final, so it cannot be replaced after
     * initialization.
     */
    public static final ImageNetConfig imageNetConfig;

    /**
     * Non-final, so other code may replace what was loaded from
     * android_api_network_http_dns_switch.
     */
    public static ApiHttpDnsConfig apiHttpDnsConfig;

    public static ImgHttpDnsConfig imgHttpDnsConfig;

    /**
     * Read from android_api_network_backup_ips and falls back to an empty IpMappingConfig.
     */
    public static IpMappingConfig backupIps;

    /**
     * Read with getWithDefault into a boxed Float, falling back to 0f.
     */
    public static final Float frescoSampleRate;

    // 图片链路上报采样率
    public static float frescoChainTrackerRate;

    // alpha图片链路上报采样率
    public static float frescoChainTrackerRateForAlpha;

    /**
     * Filled from a Number read, so any numeric value the store returns is narrowed to float; it
     * falls back to 0.
     */
    public static float frescoChainTrackerRateForCapaAlbum;

    /**
     * Read from android_img_h2c_config and falls back to an empty HttpMappingConfig.
     */
    public static HttpMappingConfig imgH2cConfig;

    public static boolean adjustIpListByNetworkStatus;

    public static IpMappingToggle ipAsyncFetchConfig;

    /**
     * Falls back to 2, and the store's value is taken as any Number and narrowed to int.
     */
    public static int frescoThreadCount;

    /**
     * Falls back to 255 and is converted the same way as frescoThreadCount.
     */
    public static int frescoMaxPoolSize;

    public static SessionConfig apiIpDirectConfig;

    //是否将ipv6地址排在直连列表首位
    public static final boolean ipv6DirectToFirst;

    /**
     * A final flag from android_api_net_ip_competition that falls back to false.
     */
    public static final boolean apiNetIpCompetition;

    /**
     * Read from android_ip_quality_calculator and falls back to an empty SmoothingConfig.
     */
    public static final SmoothingConfig ipQualityCalculator;

    /**
     * Unboxed from a Double read that falls back to 0.0.
     */
    public static final double netTrackerSamplingRate;

    /**
     * Loaded first in the static block; it is non-final, so getApiNetConfig returns whatever was
     * assigned last.
     */
    public static ApiNetConfig apiNetConfig;

    public final ApiNetConfig getApiNetConfig() {
        return apiNetConfig;
    }

    public final Float getInfraNetSampleRate() {
        return infraNetSampleRate;
    }

    public final Float getAlphaNetSampleRate() {
        return alphaNetSampleRate;
    }

    public final boolean getAssignWwwIpPriorityToEdith() {
        return assignWwwIpPriorityToEdith;
    }

    public final Float getFrescoSampleRate() {
        return frescoSampleRate;
    }

    public final int getFrescoMaxPoolSize() {
        return frescoMaxPoolSize;
    }

    public final float getFrescoChainTrackerRate() {
        return frescoChainTrackerRate;
    }

    public final float getFrescoChainTrackerRateForAlpha() {
        return frescoChainTrackerRateForAlpha;
    }

    public final float getFrescoChainTrackerRateForCapaAlbum() {
        return frescoChainTrackerRateForCapaAlbum;
    }

    public final int getFrescoThreadCount() {
        return frescoThreadCount;
    }

    public final ImageNetConfig getImageNetConfig() {
        return imageNetConfig;
    }

    public final HttpMappingConfig getImgH2cConfig() {
        return imgH2cConfig;
    }

    public final ImgHttpDnsConfig getImgHttpDnsConfig() {
        return imgHttpDnsConfig;
    }

    public final IpMappingToggle getIpAsyncFetchConfig() {
        return ipAsyncFetchConfig;
    }

    public final boolean getApiNetIpCompetition() {
        return apiNetIpCompetition;
    }

    public final SessionConfig getApiIpDirectConfig() {
        return apiIpDirectConfig;
    }

    public final SmoothingConfig getIpQualityCalculator() {
        return ipQualityCalculator;
    }

    public final boolean getIpv6DirectToFirst() {
        return ipv6DirectToFirst;
    }

    public final NetworkQualityConfig getNetClassificationConfig() {
        return netClassificationConfig;
    }

    /**
     * Returns the boxed flag declared further down; it is filled by the static block like every
     * other field.
     */
    public final Boolean getNetDiagnose() {
        return netDiagnose;
    }

    public final ApiBlockingConfig getNetExecutorOptimize() {
        return netExecutorOptimize;
    }

    public final boolean getCompatCommParamsLegacy() {
        return compatCommParamsLegacy;
    }

    public final double getNetOtherSamplingRate() {
        return netOtherSamplingRate;
    }

    public final boolean getPreConnWhenNetworkResumed() {
        return preConnWhenNetworkResumed;
    }

    public final boolean getReportIpCacheToApm() {
        return reportIpCacheToApm;
    }

    public final float getRnSampleRate() {
        return rnSampleRate;
    }

    public final RnHttpDnsConfig getRnHttpDnsConfig() {
        return rnHttpDnsConfig;
    }

    /** Whether the signing SDK starts with the app (the same as getShieldStartWithXy). */
    public final Boolean getShieldInitFlag() {
        return getShieldStartWithXy();
    }

    public final Boolean getShieldStartWithXy() {
        return shieldStartWithXy;
    }

    /**
     * An alias that returns the same value as getSingleConnectionPoll.
     */
    public final boolean getSingleConnection() {
        return getSingleConnectionPoll();
    }

    public final boolean getSingleConnectionPoll() {
        return singleConnectionPoll;
    }

    public final double getNetTrackerSamplingRate() {
        return netTrackerSamplingRate;
    }

    public final boolean getUsingFixedNetworkIdentifier() {
        return usingFixedNetworkIdentifier;
    }

    public final boolean getAdjustIpListByNetworkStatus() {
        return adjustIpListByNetworkStatus;
    }

    public final IpMappingConfig getBackupIps() {
        return backupIps;
    }

    public final ApiHttpDnsConfig getApiHttpDnsConfig() {
        return apiHttpDnsConfig;
    }

    /**
     * Read with getWithDefault under android_net_diagnose into a boxed Boolean, falling back to
     * false.
     */
    public static final Boolean netDiagnose;

    private RemoteNetConfig() {
    }

    static {
        // The local variable shadows the static field, so the loaded value must be stored
        // explicitly through RemoteNetConfig.apiNetConfig.
        ApiNetConfig apiNetConfig = new ApiNetConfig();
        apiNetConfig = (ApiNetConfig) ConfigStoreProvider.get().get("android_api_net_config", new TypeToken<ApiNetConfig>() {
        }.getType(), apiNetConfig);
        RemoteNetConfig.apiNetConfig = apiNetConfig;
        imageNetConfig = (ImageNetConfig) ConfigStoreProvider.get().get("android_image_net_config", new TypeToken<ImageNetConfig>() {
        }.getType(), new ImageNetConfig());
        apiHttpDnsConfig = (ApiHttpDnsConfig) ConfigStoreProvider.get().get("android_api_network_http_dns_switch", new TypeToken<ApiHttpDnsConfig>() {
        }.getType(), new ApiHttpDnsConfig());
        imgHttpDnsConfig = (ImgHttpDnsConfig) ConfigStoreProvider.get().get("android_img_network_httpdns_switch", new TypeToken<ImgHttpDnsConfig>() {
        }.getType(), new ImgHttpDnsConfig());
        rnHttpDnsConfig = (RnHttpDnsConfig) ConfigStoreProvider.get().get("android_rn_api_network_httpdns_switch", new TypeToken<RnHttpDnsConfig>() {
        }.getType(), new RnHttpDnsConfig());
        backupIps = (IpMappingConfig) ConfigStoreProvider.get().get("android_api_network_backup_ips", new TypeToken<IpMappingConfig>() {
        }.getType(), new IpMappingConfig());
        // getWithDefault keeps the value boxed, unlike the chain tracker rates below, which are
        // narrowed to primitive floats.
        frescoSampleRate = (Float) ConfigStoreProvider.get().getWithDefault("android_infra_fresco_sample_rate", new TypeToken<Float>() {
        }.getType(), 0f);
        // 图片链路上报采样率
        frescoChainTrackerRate = ((Number) ConfigStoreProvider.get().get("android_fresco_chain_tracker_rate", new TypeToken<Float>() {
        }.getType(), 0f)).floatValue();
        // alpha图片链路上报采样率
        frescoChainTrackerRateForAlpha = ((Number) ConfigStoreProvider.get().get("android_fresco_chain_tracker_rate_for_alpha", new TypeToken<Float>() {
        }.getType(), 0f)).floatValue();
        // capa album图片链路上报采样率
        frescoChainTrackerRateForCapaAlbum = ((Number) ConfigStoreProvider.get().get("android_fresco_chain_tracker_rate_for_capa_album", new TypeToken<Float>() {
        }.getType(), 0f)).floatValue();
        imgH2cConfig = (HttpMappingConfig) ConfigStoreProvider.get().get("android_img_h2c_config", new TypeToken<HttpMappingConfig>() {
        }.getType(), new HttpMappingConfig());
        apiIpDirectConfig = (SessionConfig) ConfigStoreProvider.get().get("android_api_ip_direct_config", new TypeToken<SessionConfig>() {
        }.getType(), new SessionConfig());
        // Here and below, Boolean results are unboxed into primitive fields, so a null from the
        // store would throw and fail class initialization.
        ipv6DirectToFirst = (Boolean) ConfigStoreProvider.get().get("android_ipv6_direct_to_first", new TypeToken<Boolean>() {
        }.getType(), false);
        // 读取实验值，结果未使用
        ((Number) ((ConfigStore) ApiServiceProvider.getConfigProvider()).getValue("andr_api_server_24_ip_comparison",
                Reflection.getOrCreateKotlinClass(int.class))).intValue();
        apiNetIpCompetition = (Boolean) ConfigStoreProvider.get().get("android_api_net_ip_competition", new TypeToken<Boolean>() {
        }.getType(), false);
        adjustIpListByNetworkStatus = (Boolean) ConfigStoreProvider.get().get("android_adjust_ip_list_by_network_status", new TypeToken<Boolean>() {
        }.getType(), false);
        assignWwwIpPriorityToEdith = (Boolean) ConfigStoreProvider.get().get("android_assign_www_ip_priority_to_edith", new TypeToken<Boolean>() {
        }.getType(), false);
        singleConnectionPoll = (Boolean) ConfigStoreProvider.get().get("android_single_connection_poll", new TypeToken<Boolean>() {
        }.getType(), false);
        reportIpCacheToApm = (Boolean) ConfigStoreProvider.get().get("android_report_ip_cache_to_apm", new TypeToken<Boolean>() {
        }.getType(), false);
        // Like the chain tracker rates, the value is cast to Number first, so the store may return
        // an Integer or a Double; for example, 2.0 becomes 2.
        frescoThreadCount = ((Number) ConfigStoreProvider.get().get("android_fresco_thread_count", new TypeToken<Integer>() {
        }.getType(), Integer.valueOf(2))).intValue();
        frescoMaxPoolSize = ((Number) ConfigStoreProvider.get().get("android_fresco_max_pool_size", new TypeToken<Integer>() {
        }.getType(), Integer.valueOf(255))).intValue();

        ipAsyncFetchConfig = (IpMappingToggle) ConfigStoreProvider.get().get("android_ip_async_fetch_config", new TypeToken<IpMappingToggle>() {
        }.getType(), new IpMappingToggle());

        // A null from getNullable is replaced with 0f before the value is unboxed into the
        // primitive rnSampleRate.
        Float rnSample = (Float) ConfigStoreProvider.get().getNullable("android_infra_net_rn_sample_rate", new TypeToken<Float>() {
        }.getType(), 0f);
        if (rnSample == null) {
            rnSample = 0f;
        }
        rnSampleRate = rnSample;
        // These locals are declared here and assigned further down from the nullable infra and
        // alpha reads.
        Float infraSampleRate;
        Float alphaSampleRate;

        ipQualityCalculator = (SmoothingConfig) ConfigStoreProvider.get().get("android_ip_quality_calculator", new TypeToken<SmoothingConfig>() {
        }.getType(), new SmoothingConfig());
        // One of two flags whose fallback is true rather than false; compatCommParamsLegacy is the
        // other.
        usingFixedNetworkIdentifier = (Boolean) ConfigStoreProvider.get().get("android_using_fixed_network_identifier", new TypeToken<Boolean>() {
        }.getType(), Boolean.valueOf(true));

        netClassificationConfig = (NetworkQualityConfig) ConfigStoreProvider.get().get("android_net_classification_config", new TypeToken<NetworkQualityConfig>() {
        }.getType(), new NetworkQualityConfig());
        // The cast to Double means the stored value must come back as a Double; 0.0 is the
        // fallback.
        Double netOtherSample = (Double) ConfigStoreProvider.get().get("android_net_other_sampling_rate", new TypeToken<Double>() {
        }.getType(), 0.0);
        netOtherSamplingRate = netOtherSample;
        // Stored as returned, without the null check that was applied to rnSample.
        infraSampleRate = (Float) ConfigStoreProvider.get().getNullable("android_infra_net_sample_rate", new TypeToken<Float>() {
        }.getType(), 0f);
        infraNetSampleRate = infraSampleRate;
        alphaSampleRate = (Float) ConfigStoreProvider.get().getNullable("android_alpha_net_sample_rate", new TypeToken<Float>() {
        }.getType(), 0f);
        alphaNetSampleRate = alphaSampleRate;
        Double netTrackerSampleRate = (Double) ConfigStoreProvider.get().get("android_net_tracker_sampling_rate", new TypeToken<Double>() {
        }.getType(), 0.0);
        netTrackerSamplingRate = netTrackerSampleRate;

        preConnWhenNetworkResumed = (Boolean) ConfigStoreProvider.get().get("android_pre_conn_when_network_resumed", new TypeToken<Boolean>() {
        }.getType(), false);
        // NetExecutors' static initializer reads this field, so this class finishes initializing
        // before those pools exist.
        netExecutorOptimize = (ApiBlockingConfig) ConfigStoreProvider.get().get("android_net_executor_optimize", new TypeToken<ApiBlockingConfig>() {
        }.getType(), new ApiBlockingConfig());

        compatCommParamsLegacy = (Boolean) ConfigStoreProvider.get().get("android_is_compat_comm_params_legacy", new TypeToken<Boolean>() {
        }.getType(), Boolean.valueOf(true));

        // netDiagnose and shieldStartWithXy both use getWithDefault and stay boxed, like
        // frescoSampleRate.
        netDiagnose = (Boolean) ConfigStoreProvider.get().getWithDefault("android_net_diagnose", new TypeToken<Boolean>() {
        }.getType(), false);

        // The same kind of read as the others, with the store and the type held in locals first.
        ConfigStore configStore = ConfigStoreProvider.get();
        Type type = new TypeToken<Boolean>() {
        }.getType();
        shieldStartWithXy = (Boolean) configStore.getWithDefault("android_shield_start_with_xy", type, false);
    }
}
