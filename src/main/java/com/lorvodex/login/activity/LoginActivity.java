/*
 * Reuses the welcome screen as a plain login page. The first view depends only on whether the
 * intent has a login-way extra. A chosen way is mapped to a stored number by wayNumber and only
 * remembered. onLoginComplete reports success and closes the page, and onDestroy reports failure
 * to waiting web callbacks whenever the page is finishing.
 */
package com.lorvodex.login.activity;

import android.app.Activity;
import android.view.View;

import com.lorvodex.login.R;

import app.callback.registry.CallbackRegistry;
import app.core.login.manager.LoginWayStore;
import app.notification.style.ToastUtils;
import lib.core.login.LoginManager;
import lib.core.login.event.LoginSuccessEvent;
import login.welcome.WelcomeBaseView;

/**
 * The login page (routes login_page, account/login), without background pictures: all login
 * ways when opened with a chosen way, else the welcome page's choice (one-tap login and so on).
 * When a login completes, the app's login handler routes on and the page returns to its caller
 * with RESULT_OK.
 */
public class LoginActivity extends WelcomeActivity {

    @Override
    protected boolean showsBackground() {
        return false;
    }

    @Override
    protected View createFirstView() {
        // Only the presence of the extra counts, not its value; even an empty way shows the full
        // list.
        return getIntent().hasExtra(EXTRA_LOGIN_WAY) ? new WelcomeBaseView(this, screen) : super.createFirstView();
    }

    /**
     * The phone, SMS and third-party logins are made by the account module, which this build
     * does not have: the chosen way is remembered for the "last used" mark and the user is told.
     */
    @Override
    void openLoginWay(String loginWay) {
        // An unknown or null way is stored as NONE.
        LoginWayStore.INSTANCE.setLastLoginWay(wayNumber(loginWay));
        ToastUtils.show(getString(R.string.login_way_unavailable));
    }

    @Override
    void onLoginComplete() {
        // The app's login handler routes on; the pages below stay (no finishAffinity).
        LoginManager.INSTANCE.notifyLogin(new LoginSuccessEvent(false));
        // The result is set before finish, so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /** Left without a login: a web page waiting for it hears a failure (after a login none waits). */
    @Override
    protected void onDestroy() {
        // isFinishing is false when the activity is only being recreated, as on rotation, so that
        // case reports no failure.
        if (isFinishing()) {
            CallbackRegistry.notifyResult(CallbackRegistry.FAILURE_CODE);
        }
        super.onDestroy();
    }

    private static int wayNumber(String loginWay) {
        // Checked first because a Java switch on a null String throws a NullPointerException.
        if (loginWay == null) {
            return LoginWayStore.NONE;
        }
        // Matching is exact and case-sensitive, so "WEIXIN" or "phone" maps to NONE.
        switch (loginWay) {
            case "weixin":
                return LoginWayStore.WEIXIN;
            case "weibo":
                return LoginWayStore.WEIBO;
            case "qq":
                return LoginWayStore.QQ;
            case "huawei":
                return LoginWayStore.HUAWEI;
            case "logon_phone":
                return LoginWayStore.PHONE;
            default:
                return LoginWayStore.NONE;
        }
    }
}
