/*
 * Singleton gate over the consent value PrivacyUtils stores: isAllowed reads it, setAllowed writes
 * a version number or 0, and getInstalledAppsJson reads the package list only while consent is
 * recorded.
 */
package app.privacy.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.common.privacy.PrivacyUtils;

/**
 * Whether the user accepted the privacy policy (the consent PrivacyUtils keeps, which the consent
 * dialog records), and the data only an accepted policy lets the app read.
 */
public final class PrivacyManager {

    public static final PrivacyManager INSTANCE = new PrivacyManager();

    private PrivacyManager() {
    }

    public boolean isAllowed(Context context) {
        return PrivacyUtils.isAgreed(context);
    }

    /**
     * A withdrawn consent clears the agreed version; a first consent records today's date
     * (yyyyMMdd) as the consent dialog does, and an earlier consent keeps its version.
     */
    public void setAllowed(Context context, boolean agreed) {
        if (!agreed) {
            // Withdrawal stores 0 whatever version was stored before.
            PrivacyUtils.saveValue(context, 0);
        } else if (!PrivacyUtils.isAgreed(context)) {
            // The yyyyMMdd text is eight digits, so parseInt gives a value well inside int range;
            // an existing consent skips this branch and keeps its stored version.
            PrivacyUtils.saveValue(context, Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date())));
        }
    }

    /**
     * The installed apps that are not system apps, as a JSON array of {"packageName"}; "" before
     * the policy is accepted.
     */
    public String getInstalledAppsJson() {
        // The context comes from a static app accessor rather than a parameter, so callers need
        // not pass one.
        Context context = com.lorvodex.utils.XYUtilsCenter.getApp();
        if (!isAllowed(context)) {
            return "";
        }
        JSONArray apps = new JSONArray();
        // GET_META_DATA also loads each app's meta-data, though only the package name is read.
        List<ApplicationInfo> installed = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        try {
            for (ApplicationInfo info : installed) {
                // Apps with FLAG_SYSTEM set are left out, which also drops system apps the user
                // has updated.
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    apps.put(new JSONObject().put("packageName", info.packageName));
                }
            }
        } catch (JSONException e) {
            // A JSON failure drops the whole list rather than returning part of it.
            return "";
        }
        // Example: two user apps give [{"packageName":"a.b"},{"packageName":"c.d"}].
        return apps.toString();
    }
}
