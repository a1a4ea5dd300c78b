/*
 * Reads and writes one boolean under a fixed key in the default store, defaulting to false.
 */
package teenager.state;

import app.core.main.storage.KeyValueStore;

/**
 * Whether teenager mode is on for this device. The state is kept in the default key-value store,
 * so it survives a restart; it is off until something turns it on.
 */
public final class TeenagerModeState {
    static final String KEY_ENABLED = "teenager_mode_enabled";

    private TeenagerModeState() {
    }

    public static boolean isEnabled() {
        return KeyValueStore.getDefault().getBoolean(KEY_ENABLED, false);
    }

    public static void setEnabled(boolean enabled) {
        KeyValueStore.getDefault().putBoolean(KEY_ENABLED, enabled);
    }

    /**
     * Another name for isEnabled; it reads only the stored flag, not the remote switch that
     * TeenagerModeHelper checks.
     */
    public static boolean isTeenagerModeOn() {
        return isEnabled();
    }
}
