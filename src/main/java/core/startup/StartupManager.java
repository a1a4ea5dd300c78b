/*
 * Checks whether the app's own Application subclass should run its initialisation. It also keeps a
 * flag for whether the start-up permissions were asked: markPermissionAsked() writes it to the
 * default key-value store, and shouldSkipPermission() reads it back.
 */
package core.startup;

import android.app.Activity;
import android.app.Application;

import com.lorvodex.xhs.app.XhsApplication;

import app.core.main.storage.KeyValueStore;
import core.login.privacy.PrivacyStatus;

/**
 * Start-up steps the index screen makes sure of when it comes up, whichever screen started it
 * (splash, deep link or a restored task).
 */
public final class StartupManager {
    public static final StartupManager INSTANCE = new StartupManager();

    /**
     * Set once the start-up permissions were asked for; later launches do not ask again.
     */
    public static final String KEY_PERMISSION_ASKED = "startup_permission_asked";

    private StartupManager() {
    }

    /**
     * Runs the application's full initialisation, which the splash screen normally starts after
     * consent: with force, or when the privacy policy is accepted. Initialisation itself runs at
     * most once per process.
     */
    public void checkAndInit(Activity activity, boolean force) {
        Application application = activity.getApplication();
        // Any other Application class is left alone, so nothing is initialised there.
        if (!(application instanceof XhsApplication)) {
            return;
        }
        // force skips the consent check; without it nothing runs until the policy is accepted.
        if (force || PrivacyStatus.INSTANCE.isAgreed()) {
            ((XhsApplication) application).initApplication();
        }
    }

    /**
     * Kotlin default-argument form: bit 2 of mask leaves force at its default, false.
     */
    public static void checkAndInit$default(StartupManager manager, Activity activity, boolean force, int mask, Object marker) {
        // Example: mask 2 makes force false whatever was passed, while mask 0 keeps the passed
        // value; the marker is ignored.
        if ((mask & 2) != 0) {
            force = false;
        }
        manager.checkAndInit(activity, force);
    }

    public boolean shouldSkipPermission() {
        // Reads false until markPermissionAsked has written true.
        return KeyValueStore.getDefault().getBoolean(KEY_PERMISSION_ASKED, false);
    }

    /**
     * Called by the permission step once it has asked.
     */
    public void markPermissionAsked() {
        KeyValueStore.getDefault().putBoolean(KEY_PERMISSION_ASKED, true);
    }
}
