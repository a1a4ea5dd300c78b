/*
 * Keeps the process's analytics session: the first init stores the application and makes a random
 * session id that tracked events carry.
 */
package core.app.config;

import android.app.Application;

import java.util.UUID;

/**
 * The analytics session of the process: started in beforeInitApplication with the application,
 * it gives the session id the tracked events carry.
 */
public final class Analytics {

    private static volatile Application application;
    /**
     * An empty value until init runs.
     */
    private static volatile String sessionId = "";

    private Analytics() {
    }

    /**
     * Synchronized with the early return, so the first application wins and the session id is made
     * only once.
     */
    public static synchronized void init(Application app) {
        if (application != null) {
            return;
        }
        application = app;
        sessionId = UUID.randomUUID().toString();
    }

    public static boolean isInitialized() {
        return application != null;
    }

    public static String getSessionId() {
        return sessionId;
    }
}
