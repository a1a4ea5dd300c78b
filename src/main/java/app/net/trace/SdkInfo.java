/*
 * Initializes three SDKs in a fixed order, shield first, then the one set up by initShumeiSdk,
 * then fingerprint, and reports how long each took. Each ready flag becomes true only after its
 * init call returns. Until then the matching getters return an empty string instead of calling
 * into that SDK.
 */
package app.net.trace;

import android.app.Application;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import app.apm.ApmEventBuilder;
import app.apm.ApmEventBuilder.TraceParamsBuilder;
import app.apm.ApmEventType;
import app.codec.StringDecoder;
import app.config.ConfigStoreProvider;
import app.deviceid.DeviceIdUtils;
import app.fingerprint.FingerPrint;
import soloader.SoLoader2;
import app.shield.ShieldSdk;
import app.util.ChannelUtils;
import app.util.DeviceUtil;
import app.log.AppLogger;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Initializes the anti-spam SDKs (shield, shumei, fingerprint)
 * and exposes the identifiers they provide.
 */
public final class SdkInfo {

    public static final SdkInfo INSTANCE = new SdkInfo();

    /**
     * Written by the init methods and read by the getters. A throwing init leaves its flag false.
     */
    public static boolean shumeiReady = false;
    public static boolean fingerprintReady = false;

    /** Get fingerprint. */
    public final String getFingerprint() {
        if (fingerprintReady) {
            String fingerPrint = FingerPrint.getFingerPrint();
            Intrinsics.checkExpressionValueIsNotNull(fingerPrint, "FingerPrint.getFingerPrint()");
            return fingerPrint;
        }
        return "";
    }

    /** Initialize fingerprint SDK. */
    public final void initFingerprint(Application app) {
        // Load native library
        SoLoader2.loadLibrary(app, StringDecoder.decode("btsxpeapntg", 15));
        // Set device info provider
        com.lorvodex.u.p.ProviderRegistry.setProvider(new DeviceInfoProvider());
        // Initialize fingerprint
        FingerPrint.init(app, (int) 3975851777L, new FingerprintTimingReporter());
        // Set last, so a throw from loading the native library or from FingerPrint.init leaves the
        // flag false and getFingerprint keeps returning an empty string.
        fingerprintReady = true;
    }

    /** Get Shumei token. */
    public final String getShumeiToken() {
        return shumeiReady ? DeviceIdUtils.getToken() : "";
    }

    /** Initialize shield SDK. */
    public final void initShieldSdk(final Application app) {
        // Libraries that the shield SDK asks for are loaded through SoLoader2 with the app
        // context. The fourth argument is true only when the remote shield flag equals Boolean
        // true, so a null flag counts as false.
        ShieldSdk.init(
                app,
                DeviceUtil.getDeviceIdGlobal(),
                (int) 3975851777L,
                Intrinsics.areEqual(RemoteNetConfig.instance.getShieldInitFlag(), true),
                new ShieldSdk.LibraryLoader() {
                    public final void loadLibrary(String name) {
                        SoLoader2.loadLibrary(app, name);
                    }
                }
        );
    }

    /** Get Shumei device ID. */
    public final String getShumeiDeviceId() {
        return shumeiReady ? DeviceIdUtils.getDeviceId() : "";
    }

    /** Initialize Shumei SDK. */
    public final void initShumeiSdk(Application app) {
        DeviceIdUtils.init(app, ChannelUtils.getChannel(app), "ECFAAF");
        shumeiReady = true;
    }

    /** Initialize all SDKs and report their initialization costs. */
    public final void reportInitCost(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");

        // Wall-clock readings between the three init calls give each SDK's cost; readings of 1000,
        // 1040, 1055 and 1120 ms yield shieldInitCost 40, shumeiCost 15 and fingerPrintCost 65.
        long startTime = System.currentTimeMillis();
        initShieldSdk(app);
        long afterShield = System.currentTimeMillis();
        initShumeiSdk(app);
        long afterShumei = System.currentTimeMillis();
        initFingerprint(app);
        long afterFingerprint = System.currentTimeMillis();

        // Runs only after initFingerprint has returned, and after the last timestamp, so its time
        // is not part of fingerPrintCost.
        FingerPrint.start();

        // Reporting stays on unless the config store holds a false value for this key; true is
        // passed as the fallback.
        boolean reportEnabled = ConfigStoreProvider.getStore().getValue(
                "android_antispam_init_sdk_cost_report",
                new TypeToken<Boolean>() {}.getType(),
                true
        );

        if (reportEnabled) {
            HashMap<String, Long> costMap = MapsKt.hashMapOf(
                    TuplesKt.to("shieldInitCost", afterShield - startTime),
                    TuplesKt.to("shumeiCost", afterShumei - afterShield),
                    TuplesKt.to("fingerPrintCost", afterFingerprint - afterShumei)
            );

            ApmEventBuilder eventBuilder = new ApmEventBuilder();
            eventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);

            TraceParamsBuilder traceParams = new TraceParamsBuilder();
            traceParams.setTag("ANTI-SDK-COST");
            traceParams.setParams(costMap);

            eventBuilder.setTraceParams(traceParams);
            eventBuilder.send();

            // The same cost map is also written to the app log under the same tag.
            String logMessage = costMap.toString();
            Intrinsics.checkExpressionValueIsNotNull(logMessage, "hashMap.toString()");
            AppLogger.log("ANTI-SDK-COST", logMessage);
        }
    }
}
