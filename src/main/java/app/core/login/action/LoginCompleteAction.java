/*
 * Carries no data beyond its type, and the base payload is an empty string.
 */
package app.core.login.action;

import app.lifecycle.PayloadHolder;

/**
 * The user is logged in and needs no further step: the welcome screen hands over to the home page.
 */
public final class LoginCompleteAction extends PayloadHolder<Object> {
    public LoginCompleteAction() {
        super("");
    }
}
