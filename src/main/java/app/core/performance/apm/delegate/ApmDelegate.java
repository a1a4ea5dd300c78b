/*
 * Reads the user id from AccountManager and turns null into an empty string, so monitoring always
 * gets a non-null id.
 */
package app.core.performance.apm.delegate;

import app.account.AccountManager;

/**
 * What the performance monitoring needs to know about the app: the user the measurements belong
 * to.
 */
public final class ApmDelegate {

    private ApmDelegate() {
    }

    /**
     * The id of the signed-in user; empty for a guest.
     */
    public static String getUserId() {
        String userId = AccountManager.getUserId();
        return userId == null ? "" : userId;
    }
}
