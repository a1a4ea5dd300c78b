/*
 * Data-free signal that makes a presenter reload the user info.
 */
package app.bind.action;

import app.lifecycle.PayloadHolder;

public final class RefreshUserAction extends PayloadHolder<Object> {
    public RefreshUserAction() {
        super("");
    }

}
