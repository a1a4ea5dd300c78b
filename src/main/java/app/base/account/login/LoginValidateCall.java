/*
 * Checks the login state afresh on every validate, so one instance can be reused.
 */
package app.base.account.login;

import android.content.Context;

import com.lorvodex.android.xhscomm.router.Routers;

import app.account.AccountManager;
import app.core.account.login.LoginGuard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs an action only for a logged-in user. Otherwise the login page is opened (with the config's
 * source) and the fallback runs instead.
 */
public final class LoginValidateCall {

    private final Function0<Unit> action;
    private final LoginConfig config;
    private final Function0<Unit> fallback;

    public LoginValidateCall(Function0<Unit> action, LoginConfig config, Function0<Unit> fallback) {
        this.action = action;
        this.config = config;
        this.fallback = fallback;
    }

    public void validate(Context context) {
        // A guest session counts as not logged in, so it also gets the login page.
        if (AccountManager.isLoggedIn() && !AccountManager.isGuest()) {
            action.invoke();
            return;
        }
        // A null config sends an empty source. The page opens before the fallback runs, and action
        // is invoked without a null check, so it must be given.
        Routers.build(LoginGuard.LOGIN_PAGE).withString("source", config != null ? config.getSource() : "").open(context);
        if (fallback != null) {
            fallback.invoke();
        }
    }
}
