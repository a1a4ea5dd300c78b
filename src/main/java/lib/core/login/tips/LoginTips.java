/*
 * Only the write side is here: setShown stores the flag under login_tips_shown in the default
 * store, and passing false records the tips as not shown.
 */
package lib.core.login.tips;

import app.core.main.storage.KeyValueStore;

/**
 * Whether the login tips were shown already; kept in the default key-value store, so a tip is
 * not shown again on a later start.
 */
public final class LoginTips {
    public static final LoginTips INSTANCE = new LoginTips();

    private static final String KEY_SHOWN = "login_tips_shown";

    private LoginTips() {
    }

    public void setShown(boolean shown) {
        KeyValueStore.getDefault().putBoolean(KEY_SHOWN, shown);
    }
}
