/*
 * Static helpers over the store that ConfigStoreProvider.get() returns, looked up again on every
 * call instead of being held here. The getters add their own null guard on top of the default
 * passed to the store.
 */
package lib.core.config;

import java.lang.reflect.Type;

import app.config.ConfigStore;
import app.config.ConfigStoreProvider;

/** Static access to the config-center values (the default config store). */
public final class Config {

    private Config() {
    }

    private static ConfigStore store() {
        return ConfigStoreProvider.get();
    }

    /** Whether the key's value has been fixed for the rest of the process by a read-once. */
    public static boolean isSnapshot(String key) {
        return store().isPinned(key);
    }

    /** The value this process read once (fixed from then on), never null. */
    public static <T> T getValueJustOnceNotNull(String key, Type type, T defaultValue) {
        T value = store().getValueJustOnce(key, type, defaultValue);
        // If the store still returns null despite the default, defaultValue is returned instead.
        return value != null ? value : defaultValue;
    }

    /** The current value, never null. */
    public static <T> T getValueNotNull(String key, Type type, T defaultValue) {
        T value = store().get(key, type, defaultValue);
        // Same null guard as the read-once getter, but the value is read fresh on each call.
        return value != null ? value : defaultValue;
    }

    /** Overrides the key locally and keeps the override across restarts. */
    public static void putValue(String key, String value) {
        store().putValue(key, value, true);
    }
}
