/*
 * Holds one random UUID string in a volatile field. An id exists from the first use, and reset
 * swaps in a new one that other threads see on their next getSessionId.
 */
package app.core.login.util;

import java.util.UUID;

/**
 * The id of one pass through the login pages, which their events carry; opening the login page
 * starts a new one.
 */
public final class LoginSessionHelper {

    public static final LoginSessionHelper INSTANCE = new LoginSessionHelper();

    private volatile String sessionId = UUID.randomUUID().toString();

    private LoginSessionHelper() {
    }

    public void reset() {
        // Replaces the id outright, so an id read earlier no longer matches events sent after
        // this.
        sessionId = UUID.randomUUID().toString();
    }

    public String getSessionId() {
        return sessionId;
    }
}
