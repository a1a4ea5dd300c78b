/*
 * Static pass-throughs that return TelephonyManager's identifiers unchanged, with no state or
 * checks. The SuppressLint annotations only silence lint.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The single place through which the app reads the phone's identifiers from TelephonyManager, so
 * that every such read can be found and audited here. The caller holds READ_PHONE_STATE.
 */
public final class TelephonyCompat {

    private TelephonyCompat() {
    }

    /**
     * getImei exists only from API 26. TargetApi only silences lint, so callers check
     * Build.VERSION.SDK_INT before calling.
     */
    @TargetApi(Build.VERSION_CODES.O)
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(TelephonyManager manager) {
        return manager.getImei();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(TelephonyManager manager) {
        return manager.getDeviceId();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSubscriberId(TelephonyManager manager) {
        return manager.getSubscriberId();
    }
}
