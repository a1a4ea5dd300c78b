/*
 * Wraps one boolean developer flag stored under discover_show_debug_info in the default
 * KeyValueStore; the outer class serves only as a namespace.
 */
package lib.core.discover.feed.debug;

import app.core.main.storage.KeyValueStore;

/**
 * Debug information on the discovery feed's note cards (developer setting).
 */
public final class DebugInfo {

    private DebugInfo() {
    }

    /** Whether the cards show their debug information; kept in the default store. */
    public static final class Settings {
        private static final String KEY = "discover_show_debug_info";

        private Settings() {
        }

        public static boolean isShowDebugInfo() {
            // Reads false when the key was never written, so debug info is off by default.
            return KeyValueStore.getDefault().getBoolean(KEY, false);
        }

        public static void setShowDebugInfo(boolean show) {
            KeyValueStore.getDefault().putBoolean(KEY, show);
        }
    }
}
