/*
 * Forwards each call to DeviceUtil or DeviceUtils2 without changing the result; getDeviceId and
 * getDeviceIdGlobal return the same value, as do getImei and getIMEIId, so either name of a pair
 * can be used.
 */
package app.util;

import android.content.Context;

/**
 * Device identifiers as the request and bridge code reads them; the values come from DeviceUtil.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The app's stable device id (a UUID kept in preferences). */
    public static String getDeviceId() {
        return DeviceUtil.getDeviceIdGlobal();
    }

    public static String getDeviceIdGlobal() {
        return DeviceUtil.getDeviceIdGlobal();
    }

    /** The IMEI, or "" where it cannot or may not be read. */
    public static String getImei(Context context) {
        return DeviceUtil.getImei(context);
    }

    public static String getIMEIId(Context context) {
        return DeviceUtil.getImei(context);
    }

    public static String getMacAddress() {
        return DeviceUtil.getMacAddressDefault();
    }

    public static boolean isHuawei() {
        return DeviceUtils2.isHuawei();
    }
}
