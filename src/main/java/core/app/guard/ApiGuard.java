/*
 * Holds whether privacy-sensitive system APIs are guarded: the application is attached early, and
 * guarding is switched on later.
 */
package core.app.guard;

import android.app.Application;

/**
 * Guards the privacy-sensitive system APIs: attached to the application as early as possible,
 * switched on only once the user has agreed to the privacy policy (XhsApplication.initApplication).
 */
public final class ApiGuard {

    private static volatile Application application;
    private static volatile boolean enabled;

    private ApiGuard() {
    }

    public static void attach(Application app) {
        application = app;
    }

    public static boolean isAttached() {
        return application != null;
    }

    public static void setEnabled(boolean on) {
        // Stays false until attach has run, whatever is passed.
        enabled = on && application != null;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
