/*
 * Each call asks ConfigStoreProvider.getStore() for the Boolean stored under
 * android_floating_window_enable, with false as the default.
 */
package lib.core.floating;

import app.config.ConfigStoreProvider;

/**
 * Whether the floating window may be shown, a switch of the remote configuration (off until the
 * configuration turns it on). Read on every call, so a reload of the configuration takes effect.
 */
public final class FloatingConfig {
    public static final FloatingConfig INSTANCE = new FloatingConfig();

    private static final String KEY_FLOATING_ENABLED = "android_floating_window_enable";

    private FloatingConfig() {
    }

    public boolean isFloatingEnabled() {
        Boolean enabled = ConfigStoreProvider.getStore().get(KEY_FLOATING_ENABLED, Boolean.class, Boolean.FALSE);
        // A null result from the store counts as off, so the unboxing never throws.
        return enabled != null && enabled;
    }
}
