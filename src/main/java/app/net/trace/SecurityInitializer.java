/*
 * A singleton facade: every method forwards to SdkInfo.INSTANCE, and it holds no state of its own.
 * The getters show only what SdkInfo has at the time of the call.
 */
package app.net.trace;

import android.app.Application;

/**
 * The anti-spam SDK start-up and the identifiers the SDKs give, under the name the request
 * parameters and start-up code use; the work is done by {@link SdkInfo}.
 */
public final class SecurityInitializer {

    public static final SecurityInitializer INSTANCE = new SecurityInitializer();

    private SecurityInitializer() {
    }

    /** The device fingerprint; "" until the fingerprint SDK has started. */
    public String getFingerprint() {
        return SdkInfo.INSTANCE.getFingerprint();
    }

    /** The device id of the device-id SDK; "" until it has started. */
    public String getShumeiDeviceId() {
        return SdkInfo.INSTANCE.getShumeiDeviceId();
    }

    /** The token of the device-id SDK; "" until it has started. */
    public String getShumeiToken() {
        return SdkInfo.INSTANCE.getShumeiToken();
    }

    /** Starts the SDKs in order and reports how long each took. */
    public void reportInitCost(Application app) {
        // Passes the Application on untouched; the getters above return "" until this has run the
        // SDK start-up.
        SdkInfo.INSTANCE.reportInitCost(app);
    }
}
