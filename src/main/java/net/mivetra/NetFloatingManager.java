/*
 * Controls a network log overlay and the database that stores per-call metrics. A boolean stored
 * under net_floating_switch persists whether the overlay is on. show and hide write it and toggle
 * NetLogManager, and init restores it at startup. recordMetrics stores a record only when install
 * has set up the database in this process and the switch is on.
 */
package net.mivetra;

import android.content.Context;

import net.ralnevan.okhttp.MetricsReadable;
import app.core.main.storage.DatabaseManager;
import app.core.main.storage.KeyValueStore;

import com.lorvodex.xhs.develop.net.NetLogManager;
import com.lorvodex.xhs.develop.net.store.NetLogDataBase;
import com.lorvodex.xhs.develop.net.store.NetRecord;
import com.lorvodex.xhs.develop.net.store.NetRecordConfig;

import kotlin.jvm.internal.Intrinsics;

public final class NetFloatingManager {
    /**
     * Set once install has initialized the database, and never reset.
     */
    public static boolean enabled = false;
    public static final NetFloatingManager INSTANCE = new NetFloatingManager();
    /**
     * Null until init runs; before that, show and hide skip persisting the switch and isEnabled
     * reports false.
     */
    public static KeyValueStore prefs;

    public final boolean show() {
        KeyValueStore keyValueStore = prefs;
        if (keyValueStore != null) {
            keyValueStore.putBoolean("net_floating_switch", true);
        }
        NetLogManager.INSTANCE.show();
        return true;
    }

    public final void hide() {
        KeyValueStore keyValueStore = prefs;
        if (keyValueStore != null) {
            keyValueStore.putBoolean("net_floating_switch", false);
        }
        NetLogManager.INSTANCE.disAppear();
    }

    public final void init(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        prefs = KeyValueStore.getPreferences("");
        KeyValueStore keyValueStore = prefs;
        if (keyValueStore != null && keyValueStore.getBoolean("net_floating_switch", false)) {
            install(context);
            NetLogManager.INSTANCE.show();
        }
    }

    public final void install(Context context) {
        // Keeps repeated install calls from initializing the database again.
        if (!enabled) {
            DatabaseManager.init(context, new NetRecordConfig());
            enabled = true;
        }
    }

    public final boolean isEnabled() {
        KeyValueStore keyValueStore = prefs;
        if (keyValueStore == null || !keyValueStore.getBoolean("net_floating_switch", false)) {
            return false;
        }
        return true;
    }

    /** The same as recordMetrics. */
    public final void addMetrics(MetricsReadable metricsReadable) {
        recordMetrics(metricsReadable);
    }

    /** The same as recordMetrics. */
    public final void upload(MetricsReadable metricsReadable) {
        recordMetrics(metricsReadable);
    }

    public final void recordMetrics(MetricsReadable metricsReadable) {
        Intrinsics.checkParameterIsNotNull(metricsReadable, "metrics");
        // Both checks are needed: enabled shows that the database exists, and the stored switch
        // shows that the overlay is on.
        if (enabled) {
            KeyValueStore keyValueStore = prefs;
            if (keyValueStore != null && keyValueStore.getBoolean("net_floating_switch", false)) {
                NetRecord netRecord = NetRecordFactory.INSTANCE.toNetRecord(metricsReadable);
                DatabaseManager.get(NetLogDataBase.class).getNetLogDao().insert(netRecord);
            }
        }
    }
}
