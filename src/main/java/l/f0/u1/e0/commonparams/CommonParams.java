/*
 * Provides the common request parameters as a HashMap from parameter name to a zero-argument
 * supplier, so each value is produced only when the caller invokes its supplier. The constructor
 * fixes the key strings. getCommonParams pairs each key with a provider: mostly the singleton
 * INSTANCE classes of this package, with project_id and app_id returning the two constant fields.
 * The identifier_flag value comes from an inner supplier that looks up the device id once, caches
 * it in deviceIdCache, then recomputes flags from the cache and the current user id on every call.
 * Both fields are mutable state of the instance, shared by every map this instance returns.
 */
package l.f0.u1.e0.commonparams;

import com.lorvodex.utils.XYUtilsCenter;

import java.util.HashMap;
import java.util.HashSet;

import app.core.account.AppConfig;
import app.base.httpclient.params.CommonParamsProvider;
import app.net.trace.RemoteNetConfig;
import app.util.DeviceUtil;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommonParams implements CommonParamsProvider {
    /**
     * Fields platform through launchId hold the parameter names used as map keys, not the values;
     * the constructor sets them once.
     */
    public final String platform;
    public final String deviceId;
    public final String deviceFingerprint;
    public final String deviceFingerprintFallback;
    public final String versionName;
    public final String channel;
    public final String sessionId;
    public final String language;
    public final String timestamp;
    public final String fid;
    public final String uiStyle;
    public final String identifierFlag;
    public final String projectId;
    public final String appId;
    public final String build;
    public final String tracePageCurrent;
    public final String timeZone;
    public final String launchId;
    public final Function0<String> flagsSupplier;
    /**
     * Bit set rewritten by each flagsSupplier call; it keeps the last computed result, which is 0,
     * 2, 4 or 6.
     */
    public int flags;
    /**
     * Device id fetched once by flagsSupplier; an empty string records a lookup that returned
     * null, so that lookup is not retried.
     */
    public String deviceIdCache;
    public final String signSecret = "YOUR_APP_ID";
    public final String signPrefix = "YOUR_PROJECT_ID";

    public CommonParams() {
        this.platform = "platform";
        this.deviceId = "deviceId";
        this.deviceFingerprint = "device_fingerprint";
        this.deviceFingerprintFallback = "device_fingerprint1";
        this.versionName = "versionName";
        this.channel = "channel";
        this.sessionId = "sid";
        this.language = "lang";
        this.timestamp = "t";
        this.fid = "fid";
        this.uiStyle = "uis";
        this.identifierFlag = "identifier_flag";
        this.projectId = "project_id";
        this.appId = "app_id";
        this.build = "build";
        this.tracePageCurrent = "x_trace_page_current";
        this.timeZone = "tz";
        this.launchId = "launch_id";
        // Bit flags: 2 when a device id is cached, 4 when a user id is set
        final class FlagsSupplier extends Lambda<String> implements Function0<String> {
            public FlagsSupplier() {
                super(0);
            }

            @Override
            public final String invoke() {
                if (deviceIdCache == null) {
                    String imei = DeviceUtil.getImei(XYUtilsCenter.getApplication());
                    if (imei == null) {
                        imei = "";
                    }
                    deviceIdCache = imei;
                }
                CharSequence charSequence = deviceIdCache;
                boolean hasDeviceId = charSequence != null && charSequence.length() > 0;
                boolean hasUserId = AppConfig.AccountManager2.getUserId().length() > 0;
                // Reset before adding bits, so the result depends only on this call: a cached id
                // abc with an empty user id gives 2, and both present give 6.
                flags = 0;
                if (hasDeviceId) {
                    flags = flags + 2;
                }
                if (hasUserId) {
                    flags = flags + 4;
                }
                return String.valueOf(flags);
            }
        }
        this.flagsSupplier = new FlagsSupplier();
    }

    @Override
    public HashMap<String, Function0<String>> getCommonParams() {
        final class ProjectIdSupplier extends Lambda<String> implements Function0<String> {
            public ProjectIdSupplier() {
                super(0);
            }

            @Override
            public final String invoke() {
                return signPrefix;
            }
        }
        final class AppIdSupplier extends Lambda<String> implements Function0<String> {
            public AppIdSupplier() {
                super(0);
            }

            @Override
            public final String invoke() {
                return signSecret;
            }
        }
        // A new HashMap is built on each call. The map holds suppliers, so no value is computed
        // until the caller invokes one, and identifier_flag shares this instance's single
        // flagsSupplier.
        return MapsKt.hashMapOf(new Pair[]{TuplesKt.to(this.platform, PlatformProvider.INSTANCE), TuplesKt.to(this.versionName, VersionNameProvider.INSTANCE), TuplesKt.to(this.channel, ChannelProvider.INSTANCE), TuplesKt.to(this.language, LanguageProvider.INSTANCE), TuplesKt.to(this.deviceId, DeviceIdProvider.INSTANCE), TuplesKt.to(this.fid, FidProvider.INSTANCE), TuplesKt.to(this.projectId, new ProjectIdSupplier()), TuplesKt.to(this.appId, new AppIdSupplier()), TuplesKt.to(this.build, BuildProvider.INSTANCE), TuplesKt.to(this.sessionId, SessionIdProvider.INSTANCE), TuplesKt.to(this.deviceFingerprint, FingerprintProvider.INSTANCE), TuplesKt.to(this.deviceFingerprintFallback, FingerprintFallbackProvider.INSTANCE), TuplesKt.to(this.timestamp, TimestampProvider.INSTANCE), TuplesKt.to(this.uiStyle, UiStyleProvider.INSTANCE), TuplesKt.to(this.identifierFlag, this.flagsSupplier), TuplesKt.to(this.tracePageCurrent, PageViewProvider.INSTANCE), TuplesKt.to(this.timeZone, TimeZoneProvider.INSTANCE), TuplesKt.to(this.launchId, LaunchIdProvider.INSTANCE)});
    }

    public HashSet<String> getParamKeys() {
        return CommonParamsProvider.DefaultImpls.getParamKeys(this);
    }

    @Override
    public boolean isEnabled() {
        // Read from RemoteNetConfig on each call rather than fixed at construction.
        return RemoteNetConfig.instance.getCompatCommParamsLegacy();
    }
}
