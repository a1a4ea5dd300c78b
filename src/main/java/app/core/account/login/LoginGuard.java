/*
 * Decides whether an action must wait for login, and can open the login page right away.
 */
package app.core.account.login;

import android.content.Context;

import com.lorvodex.android.xhscomm.router.Routers;

import app.account.AccountManager;

/**
 * Guards actions that need a logged-in user.
 */
public final class LoginGuard {

    public static final String LOGIN_PAGE = "xhsdiscover://login_page";

    private LoginGuard() {
    }

    /**
     * True when nobody is logged in (a guest counts as not logged in); with openLogin the login
     * page is opened then.
     */
    public static boolean needLogin(Context context, boolean openLogin) {
        // The user must be logged in and not a guest; a logged-in guest still gets true.
        if (AccountManager.isLoggedIn() && !AccountManager.isGuest()) {
            return false;
        }
        // With a null context or openLogin false, the method still returns true but opens nothing.
        if (openLogin && context != null) {
            Routers.build(LOGIN_PAGE).open(context);
        }
        return true;
    }
}
