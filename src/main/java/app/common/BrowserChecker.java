package app.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * Whether a page was opened from a web browser: the activity's referrer is an app that handles
 * web links.
 */
public final class BrowserChecker {

    public static final BrowserChecker INSTANCE = new BrowserChecker();

    private BrowserChecker() {
    }

    public boolean isBrowser(Activity activity) {
        Uri referrer = activity.getReferrer();
        if (referrer == null || !"android-app".equals(referrer.getScheme()) || referrer.getHost() == null) {
            return false;
        }
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> browsers = activity.getPackageManager().queryIntentActivities(web, PackageManager.MATCH_ALL);
        for (ResolveInfo info : browsers) {
            if (info.activityInfo != null && referrer.getHost().equals(info.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }
}
