/*
 * The answer comes from ProcessManager's main-process check, so it is true only in the main
 * process.
 */
package core.utils.app;

import android.content.Context;

import app.notification.ProcessManager;

/**
 * Whether the app may run its embedded engines here: only its main process runs them.
 */
public final class AppChecker {

    private AppChecker() {
    }

    public static boolean check(Context context) {
        return ProcessManager.getInstance().isMainProcess();
    }
}
