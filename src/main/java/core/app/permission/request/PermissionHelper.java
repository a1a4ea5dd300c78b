/*
 * Decides whether an account action may run now, from the login state and, for BIND_PHONE, the
 * user's verify flag; fixPage stays null when nothing blocks the action. When a page is needed,
 * the router opens it before cancel runs, and the false return tells the caller the action did not
 * run.
 */
package core.app.permission.request;

import android.content.Context;

import com.lorvodex.android.xhscomm.router.Routers;

import app.core.account.manager.AccountManager2;
import core.app.account.model.CheckType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs an account action when the account may do it: LOGIN needs a logged-in user, BIND_PHONE
 * also an account that needs no identity verification (a bound phone). Otherwise it opens the page that fixes it (login or phone binding) and runs
 * cancel instead.
 */
public final class PermissionHelper {

    public static final String LOGIN_PAGE = "xhsdiscover://login_page";
    public static final String BIND_PHONE_PAGE = "xhsdiscover://page_bindphone";

    private PermissionHelper() {
    }

    public static boolean check(Context context, Function0<Unit> action, CheckType type, Function0<Unit> cancel) {
        String fixPage = null;
        // Login is checked first, so a logged-out user always gets the login page, even for
        // BIND_PHONE.
        if (!AccountManager2.isLoggedIn()) {
            fixPage = LOGIN_PAGE;
        } else if (type == CheckType.BIND_PHONE && AccountManager2.getUserInfo().getNeedVerifyId()) {
            fixPage = BIND_PHONE_PAGE;
        }
        if (fixPage == null) {
            action.invoke();
            return true;
        }
        // The page is opened even when cancel is null.
        Routers.build(fixPage).open(context);
        if (cancel != null) {
            cancel.invoke();
        }
        return false;
    }
}
