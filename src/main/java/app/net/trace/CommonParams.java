/*
 * Builds the common parameter set attached to requests: buildCommonParams fills a
 * CommonParamsBuilder with some values read once at build time and with suppliers that the builder
 * evaluates later. The flags supplier is shared by every builder. On its first call it looks up
 * the IMEI and caches it in the static deviceHash, then on each call it rebuilds flagBits from the
 * current device hash and user id. Both fields are static, so every caller sees the same cache.
 * Their accessors ignore the CommonParams argument.
 */
package app.net.trace;

import android.content.Context;
import android.text.TextUtils;

import app.account.AccountManager;
import app.commonparams.CommonParamsBuilder;
import app.config.FeatureSwitch;
import app.device.LocaleHelper;
import skin.settings.SkinSettings;
import app.util.ChannelUtils;
import app.util.DeviceUtils;
import com.lorvodex.utils.XYUtilsCenter;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class CommonParams {

    public static final CommonParams INSTANCE;
    public static HashMap<String, String> extraParams;

    static {
        INSTANCE = new CommonParams();
        extraParams = new HashMap<>();
    }

    /**
     * Rewritten from scratch on each flagsSupplier call, so it only holds a meaningful value right
     * after one.
     */
    public static int flagBits;
    /**
     * Null until the first flagsSupplier call. A missing IMEI is stored as "", which is not null,
     * so later calls skip the lookup.
     */
    public static String deviceHash;
    // 2 when a device id is known, plus 4 when a user id is set
    public static final Function0<String> flagsSupplier=()->{

        if (getDeviceHash(CommonParams.INSTANCE) == null) {
            String imei = DeviceUtils.getImei(XYUtilsCenter.getApplication());
            if (imei == null) {
                imei = "";
            }
            setDeviceHash(CommonParams.INSTANCE, imei);
        }

        boolean noDeviceHash = TextUtils.isEmpty(getDeviceHash(CommonParams.INSTANCE));
        boolean noUser = TextUtils.isEmpty(AccountManager.INSTANCE.getUserId());
        // Reset to 0 first so repeated calls don't pile up; with both ids present the value goes
        // 0, 2, 6 and the supplier returns "6".
        setFlagBits(CommonParams.INSTANCE, 0);
        if (!noDeviceHash) {
            setFlagBits(CommonParams.INSTANCE, getFlagBits(CommonParams.INSTANCE) + 2);
        }


        if (!noUser) {
            setFlagBits(CommonParams.INSTANCE, getFlagBits(CommonParams.INSTANCE) + 4);
        }

        return String.valueOf(getFlagBits(CommonParams.INSTANCE));
    };

    /**
     * The $this argument is unused; all four accessors read or write the static fields.
     */
    public static final int getFlagBits(CommonParams $this) {
        return flagBits;
    }

    public static final void setFlagBits(CommonParams $this, int flagBits) {
        CommonParams.flagBits = flagBits;
    }

    public static final String getDeviceHash(CommonParams $this) {
        return deviceHash;
    }

    public static final void setDeviceHash(CommonParams $this, String deviceHash) {
        CommonParams.deviceHash = deviceHash;
    }

    public final CommonParamsBuilder buildCommonParams(Context context) {

        CommonParamsBuilder builder = new CommonParamsBuilder();
        // Values given as lambdas are read when the builder asks for them, so SDK version, session
        // and user id follow later changes; deviceId, channel, model and fingerprint are fixed
        // when this method runs.
        builder.setSdkVersion(() -> String.valueOf(FeatureSwitch.INSTANCE.getSdkVersionCode()));
        builder.setSessionId(() -> {
               return AccountManager.INSTANCE.getAccountInfo().getSessionId();
        } );

        String deviceId = DeviceUtils.getDeviceId();
        builder.setDeviceId(deviceId);
        builder.setUserId(() -> AccountManager.INSTANCE.getUserId());
        builder.setDeviceIdSupplier(() -> SecurityInitializer.INSTANCE.getShumeiDeviceId());
        builder.setChannel(ChannelUtils.getChannel(context));
        builder.setDeviceModel(LocaleHelper.INSTANCE.getModel());
        builder.setAppVersion("6.70.0");
        builder.setPlatform("android");
        builder.setFingerprint(SecurityInitializer.INSTANCE.getFingerprint());
        // Returns "light" only when SkinSettings reports a light theme for the application
        // context, otherwise "dark".
        builder.setTheme(()->{
            String themeType = "dark";
            if (SkinSettings.isLightThemeFor(XYUtilsCenter.getApplication())){
                themeType = "light";
            }
            return themeType;
        });
        // The same static supplier goes to every builder, so all of them share the cached
        // deviceHash and flagBits.
        builder.setFlagsSupplier(flagsSupplier);
        return builder;
    }
}
