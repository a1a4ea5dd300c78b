/*
 * Turns the actions dispatched by the welcome views into calls on the owning WelcomeActivity. The
 * change action swaps in the view with all login ways; the phone, continue and social actions open
 * the login page with a way string; the completion action reports success and hands over to the
 * login handler. Actions of any other type are ignored.
 */
package com.lorvodex.login.activity;

import java.util.Locale;

import app.callback.registry.CallbackRegistry;
import app.core.login.action.ChangeLoginAction;
import app.core.login.action.ContinueLoginAction;
import app.core.login.action.LoginCompleteAction;
import app.core.login.action.PhoneLoginAction;
import app.core.login.action.QuickSocialLoginAction;
import app.core.login.action.SocialLoginAction;
import app.core.login.presenter.WelcomeScreenPresenter;
import app.lifecycle.PayloadHolder;

/**
 * The presenter of the welcome and login screens: the actions their views dispatch (and do not
 * handle themselves) decide what the screen does next.
 */
public final class WelcomeScreen extends WelcomeScreenPresenter {

    private final WelcomeActivity screen;

    public WelcomeScreen(WelcomeActivity screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    public <T> void bindPayload(PayloadHolder<T> action) {
        if (action instanceof ChangeLoginAction) {
            screen.showAllLoginWays();
        } else if (action instanceof PhoneLoginAction) {
            screen.openLoginWay(((PhoneLoginAction) action).getLoginWay());
        } else if (action instanceof ContinueLoginAction) {
            screen.openLoginWay(((ContinueLoginAction) action).getLoginWay());
        } else if (action instanceof SocialLoginAction) {
            // Social types become their enum constant name in lower case; Locale.ROOT keeps the
            // lowering the same on every device locale, so a constant named WEIXIN always becomes
            // weixin.
            screen.openLoginWay(((SocialLoginAction) action).getSocialType().name().toLowerCase(Locale.ROOT));
        } else if (action instanceof QuickSocialLoginAction) {
            screen.openLoginWay(((QuickSocialLoginAction) action).getSocialType().name().toLowerCase(Locale.ROOT));
        } else if (action instanceof LoginCompleteAction) {
            // The success code goes to CallbackRegistry before onLoginComplete, so a waiting
            // callback is answered before the login event goes out.
            CallbackRegistry.notifyResult(CallbackRegistry.SUCCESS_CODE);
            screen.onLoginComplete();
        }
    }
}
