/*
 * Reads one boolean flag from the shared configuration store, with false as the fallback.
 */
package teenager.helper;

import app.config.ConfigStoreProvider;

/**
 * Whether the teenager-mode feature is offered at all. The remote configuration switches it on
 * with the flag below; while the flag is missing the feature is off.
 */
public final class TeenagerModeHelper {
    static final String CONFIG_KEY = "android_teenager_mode";

    private TeenagerModeHelper() {
    }

    public static boolean isEnabled() {
        Boolean enabled = ConfigStoreProvider.get().get(CONFIG_KEY, Boolean.class, Boolean.FALSE);
        // The null check keeps a null from the store from being unboxed.
        return enabled != null && enabled;
    }
}
