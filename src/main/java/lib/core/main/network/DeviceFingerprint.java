/*
 * Supplies the two device ids used in reports: the first comes from the app's device utility, and
 * the second is always the empty string, so neither getter returns null.
 */
package lib.core.main.network;

import app.util.DeviceUtil;

/**
 * The device's ids for reports: the app's own device fingerprint, and the id of the risk-control
 * (Shumei) SDK, which this build does not carry: it has none ("").
 */
public final class DeviceFingerprint {

    public static final DeviceFingerprint INSTANCE = new DeviceFingerprint();

    private DeviceFingerprint() {
    }

    public String getFingerprintId() {
        String id = DeviceUtil.getDeviceIdGlobal();
        return id != null ? id : "";
    }

    public String getShumeiId() {
        return "";
    }
}
