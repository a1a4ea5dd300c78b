/*
 * Answers the DeviceInfoSource calls by handing each one to an app helper: device IDs, the current
 * user's session ID, the advertising ID, the last known location, installed package names, a
 * stored open count and the MAC address. The methods share no state and need no call order. The
 * MAC address is read only when PrivacyManager allows it for the app, and isLocationEnabled
 * returns that same check.
 */
package app.net.trace;

import android.app.Application;
import android.text.TextUtils;

import com.lorvodex.u.p.Location;
import com.lorvodex.utils.XYUtilsCenter;

import org.json.JSONArray;
import org.json.JSONException;

import app.util.AdIdUtils;
import app.util.DeviceUtils;
import app.core.account.AppConfig;
import app.deviceid.DeviceIdUtils;
import app.fingerprint.api.DeviceInfoSource;
import app.lbs.LbsManager;
import app.lbs.model.LocationInfo;
import app.log.AppLogger;
import app.log.LogBusinessType;
import app.core.main.storage.KeyValueStore;
import app.privacy.manager.PrivacyManager;

/**
 * 设备信息提供者
 *
 */
public final class DeviceInfoProvider implements DeviceInfoSource {

    @Override
    public boolean isLocationEnabled() {
        return PrivacyManager.INSTANCE.isAllowed(XYUtilsCenter.getApp());
    }

    @Override
    public String getDeviceId() {
        return DeviceIdUtils.getDeviceId();
    }

    @Override
    public String getSessionId2() {
        return AppConfig.INSTANCE.getCurrentUser().getSessionId();
    }

    @Override
    public String getDeviceIdentifier() {
        return DeviceUtils.getDeviceIdGlobal();
    }

    @Override
    public Location getLocation() {
        LbsManager.Companion companion = LbsManager.Companion;
        Application app = XYUtilsCenter.getApp();
        LocationInfo location = companion.getInstance(app).getLastLocation();
        // With no last location, latitude, longitude, altitude and speed all fall back to 0.0.
        // Otherwise all four come from the same LocationInfo and are passed in that order.
        return new Location(location != null ? location.getLatitude() : 0.0d, location != null ? location.getLongtitude() : 0.0d, location != null ? location.getAltitude() : 0.0d, location != null ? location.getSpeed() : 0.0d);
    }

    @Override
    public String getInstalledPackages() {
        String appsJson = PrivacyManager.INSTANCE.getInstalledAppsJson();
        String str = "";
        // A null or empty JSON string skips parsing, so an empty string is logged and returned.
        if (!TextUtils.isEmpty(appsJson)) {
            try {
                JSONArray appsArray = new JSONArray(appsJson);
                StringBuilder sb = new StringBuilder();
                int length = appsArray.length();
                for (int i = 0; i < length; i++) {
                    // Joins the packageName of each array entry with ';'. For example,
                    // [{"packageName":"a.b"},{"packageName":"c.d"}] gives "a.b;c.d". An entry
                    // without packageName makes getString throw JSONException.
                    if (i != 0) {
                        sb.append(";");
                    }
                    sb.append(appsArray.getJSONObject(i).getString("packageName"));
                }
                str = sb.toString();
            } catch (JSONException e) {
                // The JSONException reaches the caller unchanged and unchecked, so in that case
                // nothing is logged or returned.
                throw sneakyThrow(e);
            }
        }
        AppLogger.logBusinessError(LogBusinessType.COMMON_LOG, "fp:apps:" + str);
        return str;
    }

    @Override
    public String getAdvertisingId() {
        return AdIdUtils.INSTANCE.getAdvertisingId();
    }

    @Override
    public int getDevOpenedCount() {
        // A missing dev_opened_count entry reads as 0.
        return KeyValueStore.getDefault().getInt("dev_opened_count", 0);
    }

    @Override
    public String getMacAddress() {
        if (PrivacyManager.INSTANCE.isAllowed(XYUtilsCenter.getApp())) {
            String macAddress = DeviceUtils.getMacAddress();
            return macAddress;
        }
        // Without permission this literal is returned and DeviceUtils is never called.
        return "<absent>";
    }

    // 在不声明受检异常的情况下原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
