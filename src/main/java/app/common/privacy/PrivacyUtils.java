package app.common.privacy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's consent to the privacy policy: the version of the policy last agreed to (today's date
 * as yyyyMMdd for the first or second dialog, or the version of the update tip). 0 means the user
 * never agreed. The value lives in a preferences file of its own, so it can be read before the
 * application is initialised.
 */
public final class PrivacyUtils {

    public static final PrivacyUtils INSTANCE = new PrivacyUtils();

    private static final String PREFS_NAME = "privacy_policy";

    private static final String KEY_GRANTED_VERSION = "granted_privacy_version";

    private PrivacyUtils() {
    }

    public static boolean isAgreed(Context context) {
        return getGrantedVersionCode(context) > 0;
    }

    /** The user has not agreed to the terms yet, so what needs consent has to wait. */
    public static boolean isPolicyPending(Context context) {
        return !isAgreed(context);
    }

    public static int getGrantedVersionCode(Context context) {
        return prefs(context).getInt(KEY_GRANTED_VERSION, 0);
    }

    /**
     * Written at once (commit), since the app may be left right after the user agrees.
     */
    public static void saveValue(Context context, int versionCode) {
        prefs(context).edit().putInt(KEY_GRANTED_VERSION, versionCode).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
