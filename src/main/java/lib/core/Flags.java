/*
 * A single shared instance reads and writes one boolean under a fixed key of the default
 * KeyValueStore; nothing is held in memory, so every read sees the last write.
 */
package lib.core;

import app.core.main.storage.KeyValueStore;

/**
 * Developer flag: mini programs open in their trial (experience) version instead of the released
 * one. Kept in the default store, so it lasts across starts.
 */
public final class Flags {
    public static final Flags INSTANCE = new Flags();

    private static final String KEY = "mini_program_trial_enabled";

    private Flags() {
    }

    public boolean isEnabled() {
        // Off when the key was never written.
        return KeyValueStore.getDefault().getBoolean(KEY, false);
    }

    public void setEnabled(boolean enabled) {
        KeyValueStore.getDefault().putBoolean(KEY, enabled);
    }
}
