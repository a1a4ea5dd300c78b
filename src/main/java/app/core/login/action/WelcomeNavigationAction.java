/*
 * This action carries no data, since its payload is always the empty string, so its type alone is
 * the message.
 */
package app.core.login.action;

import app.lifecycle.PayloadHolder;

/**
 * A navigation request of a welcome view, passed on to the welcome screen as it is.
 */
public final class WelcomeNavigationAction extends PayloadHolder<Object> {
    public WelcomeNavigationAction() {
        super("");
    }
}
