/*
 * Reads and writes one boolean in the default key-value store under a fixed key.
 */
package core.app.main.util;

import app.core.main.storage.KeyValueStore;

/**
 * The restrict (strict privacy) mode switch; it is off unless it was turned on and stored.
 */
public final class RestrictMode {

    private static final String KEY = "restrict_mode_enabled";

    private RestrictMode() {
    }

    public static boolean isEnabled() {
        try {
            return KeyValueStore.getDefault().getBoolean(KEY, false);
        } catch (RuntimeException notReady) {
            return false;
        }
    }

    public static void setEnabled(boolean enabled) {
        KeyValueStore.getDefault().putBoolean(KEY, enabled);
    }
}
