/*
 * A singleton with one volatile session id: a random UUID set on creation and replaced by
 * resetSessionId, so readers on any thread see the current id.
 */
package app.core.search;

import java.util.UUID;

/**
 * The search pages' log: the session id their events carry, new for each fresh search.
 */
public final class Logger {

    public static final Logger INSTANCE = new Logger();

    private volatile String sessionId = UUID.randomUUID().toString();

    private Logger() {
    }

    public void resetSessionId() {
        sessionId = UUID.randomUUID().toString();
    }

    public String getSessionId() {
        return sessionId;
    }
}
