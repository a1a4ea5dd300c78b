/*
 * Keeps one int in the private SharedPreferences file login_way. Both accessors open that file
 * through XYUtilsCenter's application, so callers pass no Context.
 */
package app.core.login.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvodex.utils.XYUtilsCenter;

/**
 * The login way last chosen on this device, for the "last used" mark of the welcome page:
 * 1 WeChat, 2 Weibo, 3 QQ, 4 phone and SMS code, 5 one-tap phone, 6 Huawei; -1 for none.
 */
public final class LoginWayStore {

    public static final LoginWayStore INSTANCE = new LoginWayStore();

    public static final int NONE = -1;
    public static final int WEIXIN = 1;
    public static final int WEIBO = 2;
    public static final int QQ = 3;
    public static final int PHONE = 4;
    public static final int QUICK_PHONE = 5;
    public static final int HUAWEI = 6;

    private static final String PREFS_NAME = "login_way";
    private static final String KEY_LAST_WAY = "last_login_way";

    private LoginWayStore() {
    }

    public final int getLastLoginWay() {
        // Returns NONE (-1) until some login has written a value.
        return prefs().getInt(KEY_LAST_WAY, NONE);
    }

    public final void setLastLoginWay(int way) {
        // Any int is stored unchecked. apply writes to disk in the background, but a read right
        // after already sees the new value.
        prefs().edit().putInt(KEY_LAST_WAY, way).apply();
    }

    private static SharedPreferences prefs() {
        return XYUtilsCenter.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
