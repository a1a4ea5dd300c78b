/*
 * An event that carries only the login way; the payload handed to the base class is an empty
 * string.
 */
package app.core.login.action;


import app.lifecycle.PayloadHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * The account needs a further login step (a new user, or one who must still see the tag guide); loginWay names it ("logon_phone").
 */
public final class ContinueLoginAction extends PayloadHolder<Object> {
    public final String loginWay;

    public ContinueLoginAction(String loginWay) {
        super("");
        // A null loginWay throws at construction, so getLoginWay never returns null.
        Intrinsics.checkParameterIsNotNull(loginWay, "loginWay");
        this.loginWay = loginWay;
    }

    public final String getLoginWay() {
        return loginWay;
    }
}
