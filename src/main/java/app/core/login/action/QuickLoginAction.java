/*
 * A data-free event: only its type matters to its handler, and the base payload is an empty
 * string.
 */
package app.core.login.action;

import app.lifecycle.PayloadHolder;

/**
 * One-tap login with the number of this device's SIM (carrier token), handled by WelcomePresenter.
 */
public final class QuickLoginAction extends PayloadHolder<Object> {
    public QuickLoginAction() {
        super("");
    }
}
