package app.compat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * The single place through which the app asks PackageManager which installed apps handle an
 * intent, so that every such query can be found and audited here.
 */
public final class PackageCompat {

    private PackageCompat() {
    }

    public static List<ResolveInfo> queryIntentActivities(PackageManager packageManager, Intent intent, int flags) {
        return packageManager.queryIntentActivities(intent, flags);
    }
}
