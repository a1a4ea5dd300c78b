/*
 * Holds the on/off state of every ConfigLogTag in a static map that is filled from the default
 * KeyValueStore when the class initializes, with false for any tag not yet stored. canLog reads
 * only the map. changeConfig updates the map and also stores the value under the tag's type
 * string, so the choice is kept across restarts.
 */
package com.lorvodex.xhs.develop.log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.core.main.storage.KeyValueStore;

public final class LogPrintConfig {
    public static final LogPrintConfig INSTANCE;
    public static final HashMap<ConfigLogTag, Boolean> map;

    /**
     * Returns a new list on each call, so callers can keep it while the map changes; the order
     * follows the HashMap iteration order.
     */
    public final List<ConfigLogTag> getLogConfigList() {
        Set<ConfigLogTag> keys = map.keySet();
        ArrayList<ConfigLogTag> destination = new ArrayList<>(keys.size());

        for (ConfigLogTag it : keys) {
            destination.add(it);
        }

        return destination;
    }

    public final boolean canLog(final ConfigLogTag tag) {
        Boolean enabled = map.get(tag);
        // A tag with no entry in the map reads as disabled.
        return enabled != null ? enabled : false;
    }

    public final void changeConfig(final ConfigLogTag config, final boolean canLog) {
        map.put(config, canLog);
        // The map is updated first, so canLog reflects the change at once, whatever the store
        // does.
        KeyValueStore.getDefault().putBoolean(config.getType(), canLog);
    }

    static {
        INSTANCE = new LogPrintConfig();
        map = new HashMap<>();
        // Restore each tag's saved switch state; logging is off until turned on.
        for (ConfigLogTag it : ConfigLogTag.values()) {
            if (it == ConfigLogTag.LOG_TAG_NET) {
                map.put(it, KeyValueStore.getDefault().getBoolean(it.getType(), false));
            } else {
                map.put(it, KeyValueStore.getDefault().getBoolean(it.getType(), false));
            }
        }

    }
}
