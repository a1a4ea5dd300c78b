/*
 * Holds two unrelated pieces of state. getLastLoginWay maps the logged-in account's stored last
 * login type onto LoginWayStore's numbers, following AppConfig's account record rather than the
 * device-wide value in LoginWayStore. onQuickLoginAuthorized stamps the time of consent into its
 * own login_privacy preferences.
 */
package app.core.login.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.account.AppConfig;

/**
 * What the login pages know about the user's choices: the login way of the account last logged
 * in (from its last login type) and the consent to the operator's terms of one-tap login.
 */
public final class PrivacyManager {

    /**
     * The single shared instance; callers reach it by this name.
     */
    public static final PrivacyManager PrivacyUtils = new PrivacyManager();

    private static final String PREFS_NAME = "login_privacy";
    private static final String KEY_QUICK_LOGIN_AGREED_AT = "quick_login_agreed_at";

    private PrivacyManager() {
    }

    /**
     * The LoginWayStore number of the last account's login type ("weixin", "weibo", "qq",
     * "huawei", "phone", "quick_login"), or -1 when there is none.
     */
    public final int getLastLoginWay() {
        String type = AppConfig.INSTANCE.getUserInfo().getLastLoginType();
        // Null and empty both return NONE before the switch, which matters because a switch on a
        // null String throws NullPointerException.
        if (TextUtils.isEmpty(type)) {
            return LoginWayStore.NONE;
        }
        switch (type) {
            case "weixin":
                return LoginWayStore.WEIXIN;
            case "weibo":
                return LoginWayStore.WEIBO;
            case "qq":
                return LoginWayStore.QQ;
            case "phone":
                return LoginWayStore.PHONE;
            // This string equals QuickLoginAuthHelper.LOGIN_TYPE, so an account logged in by
            // one-tap maps to QUICK_PHONE (5).
            case "quick_login":
                return LoginWayStore.QUICK_PHONE;
            case "huawei":
                return LoginWayStore.HUAWEI;
            default:
                // Any type not listed, and any different letter case, gives NONE.
                return LoginWayStore.NONE;
        }
    }

    /**
     * The user went on with one-tap login, which accepts the operator's terms shown on the page:
     * the time of that consent is kept.
     */
    public final void onQuickLoginAuthorized(Context context) {
        // Overwrites the earlier time, so only the latest consent is kept.
        prefs(context).edit().putLong(KEY_QUICK_LOGIN_AGREED_AT, System.currentTimeMillis()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // Going through the application context gives the same file whichever Context the caller
        // passes.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
