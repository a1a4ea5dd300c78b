/*
 * Static shortcuts for reading, writing and removing strings in the default KeyValueStore, fetched
 * again on every call, so callers need no store instance.
 */
package remote.config.store;

import app.core.main.storage.KeyValueStore;

public final class StoreFacade {

    static {
        new StoreFacade();
    }


    public static final String getString(String key, String def) {
        return KeyValueStore.getDefault().getString(key, def);
    }

    public static final void remove(String key) {
        KeyValueStore.getDefault().remove(key);
    }

    public static final void putString(String key, String value) {
        KeyValueStore.getDefault().putString(key, value);
    }

}
