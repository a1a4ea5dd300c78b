/*
 * Compares the installed build's version code with the one the remote configuration names. When
 * the configured one is higher, it shows a toast and opens that build's download URL in a browser.
 * init() must run first: it fills the static application and installed version that checkUpdate()
 * reads, and until then checkUpdate() does nothing.
 */
package core.distribute;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.utils.XYUtilsCenter;

import app.config.ConfigStoreProvider;
import app.log.AppLogger;

/**
 * In-house distribution of test builds to devices on the intranet: the remote configuration
 * names the newest build, and a device running an older one is told where to get it.
 */
public final class InhouseDistributor {
    private static final String TAG = "InhouseDistributor";

    private static Application application;
    /**
     * -1 marks "not read yet"; it stays -1 when the application is missing or the package lookup
     * fails.
     */
    private static long installedVersionCode = -1L;

    private InhouseDistributor() {
    }

    /**
     * Reads the version of the installed build; a check before this finds nothing to update.
     */
    public static void init() {
        application = XYUtilsCenter.getApplication();
        if (application == null) {
            return;
        }
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            installedVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logErrorException(TAG, e);
        }
    }

    /**
     * When the configured build is newer than the installed one, its download page is opened in
     * the browser with a short notice.
     */
    public static void checkUpdate() {
        // Example: init() was never called or failed, so installedVersionCode is still -1 and the
        // check returns at once.
        if (application == null || installedVersionCode < 0) {
            return;
        }
        InhouseBuild latest = ConfigStoreProvider.get().getValue("android_inhouse_latest_build",
                new TypeToken<InhouseBuild>() {
                }.getType(), null);
        // Example: installed 120 and configured 121 with a URL goes on; configured 120, or 121
        // with a missing or empty URL, stops here.
        if (latest == null || latest.versionCode <= installedVersionCode || latest.downloadUrl == null || latest.downloadUrl.isEmpty()) {
            return;
        }
        AppLogger.logInfo(TAG, "newer in-house build " + latest.versionCode + " than " + installedVersionCode);
        // The toast is shown before it is known whether any app can open the URL.
        Toast.makeText(application, "A newer test build is available", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(latest.downloadUrl));
        // The activity is started from the application context, not from an activity, and Android
        // allows that only with the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app can handle the URL, nothing is started, so startActivity cannot fail for
        // lack of a handler.
        if (intent.resolveActivity(application.getPackageManager()) != null) {
            application.startActivity(intent);
        }
    }

    /**
     * The newest in-house build as the remote configuration gives it.
     */
    static final class InhouseBuild {
        /**
         * Gson fills this from the configured JSON; a missing version_code leaves 0, which never
         * passes the newer check against an installed version of 0 or more.
         */
        @SerializedName("version_code")
        long versionCode;
        @SerializedName("download_url")
        String downloadUrl;
    }
}
