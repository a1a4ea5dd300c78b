/*
 * Static getters that forward to DeviceUtil's global device id and Android id; no caching or
 * fallback happens here.
 */
package lib.app.device.info;

import app.util.DeviceUtil;

/**
 * Device ids handed to third-party SDKs.
 */
public final class DeviceIdUtils {
    private DeviceIdUtils() {
    }

    public static String getDeviceId() {
        return DeviceUtil.getDeviceIdGlobal();
    }

    /**
     * The Android id, used where the device id is not known yet.
     */
    public static String getBackupDeviceId() {
        return DeviceUtil.getAndroidIdGlobal();
    }
}
