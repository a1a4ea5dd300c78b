package app.privacy.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.core.main.storage.KeyValueStore;

/**
 * Whether the user accepted the privacy policy (kept in the default key-value store under
 * "privacy_agreed"), and the data only an accepted policy lets the app read.
 */
public final class PrivacyManager {

    public static final PrivacyManager INSTANCE = new PrivacyManager();

    private static final String KEY_AGREED = "privacy_agreed";

    private PrivacyManager() {
    }

    public boolean isAllowed(Context context) {
        return KeyValueStore.getDefault().getBoolean(KEY_AGREED, false);
    }

    public void setAllowed(Context context, boolean agreed) {
        KeyValueStore.getDefault().putBoolean(KEY_AGREED, agreed);
    }

    /**
     * The installed apps that are not system apps, as a JSON array of {"packageName"}; "" before
     * the policy is accepted.
     */
    public String getInstalledAppsJson() {
        Context context = com.lorvodex.utils.XYUtilsCenter.getApp();
        if (!isAllowed(context)) {
            return "";
        }
        JSONArray apps = new JSONArray();
        List<ApplicationInfo> installed = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        try {
            for (ApplicationInfo info : installed) {
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    apps.put(new JSONObject().put("packageName", info.packageName));
                }
            }
        } catch (JSONException e) {
            return "";
        }
        return apps.toString();
    }
}
