/*
 * Carries no data; listeners react to its type alone, and the base payload is an empty string.
 */
package app.core.login.action;

import app.lifecycle.PayloadHolder;

/**
 * Leaves the current welcome view for the list of all login ways.
 */
public final class ChangeLoginAction extends PayloadHolder<Object> {
    public ChangeLoginAction() {
        super("");
    }
}
