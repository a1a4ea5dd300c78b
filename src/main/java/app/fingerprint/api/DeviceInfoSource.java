/*
 * Supplies device details to FingerPrint, which reads the device id, device identifier,
 * advertising id, MAC address and open count from it.
 */
package app.fingerprint.api;

import com.lorvodex.u.p.Location;

/** What the fingerprint SDK reads about the device, given by the app. */
public interface DeviceInfoSource {

    boolean isLocationEnabled();

    String getDeviceId();

    String getSessionId2();

    String getDeviceIdentifier();

    Location getLocation();

    String getInstalledPackages();

    String getAdvertisingId();

    int getDevOpenedCount();

    String getMacAddress();
}
