/*
 * Copies the listed flags from the config store into a static concurrent map once. Later reads by
 * the feed are plain map lookups that never reach the store, and keys that were not preloaded read
 * as empty strings.
 */
package app.core.feed.home.data.cache.experiment;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.config.ConfigStore;
import app.config.ConfigStoreProvider;

/**
 * The home feed's experiment flags read ahead of the feed: preload reads each key from the config
 * store once (off the main thread, at the splash), and the feed then asks the cache.
 */
public final class ExperimentCache {

    private static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    private ExperimentCache() {
    }

    public static void preload(List<String> keys, Context context) {
        ConfigStore store = ConfigStoreProvider.getStore();
        for (String key : keys) {
            String value = store.getObject(key, String.class, "");
            // ConcurrentHashMap refuses null values, so a missing value is stored as "", which get
            // also returns for an absent key.
            values.put(key, value != null ? value : "");
        }
    }

    /** The preloaded value of key, or "" when it was not preloaded or not set. */
    public static String get(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }
}
