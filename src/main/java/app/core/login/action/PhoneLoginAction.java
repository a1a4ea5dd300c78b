/*
 * An event carrying the login way of a phone login; the base class gets an empty string as
 * payload.
 */
package app.core.login.action;


import app.lifecycle.PayloadHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Login with a phone number; loginWay names the entry ("logon_phone").
 */
public final class PhoneLoginAction extends PayloadHolder<Object> {
    public final String loginWay;

    public PhoneLoginAction(String loginWay) {
        super("");
        // A null loginWay throws here, before the field is set.
        Intrinsics.checkParameterIsNotNull(loginWay, "loginWay");
        this.loginWay = loginWay;
    }

    public final String getLoginWay() {
        return loginWay;
    }
}
