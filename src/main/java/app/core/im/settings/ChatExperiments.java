/*
 * Reads experiment flags from the API service's config store on each call rather than caching
 * them, so a changed value shows on the next read.
 */
package app.core.im.settings;

import app.config.ConfigStore;
import lib.core.config.ApiServiceProvider;

import kotlin.jvm.internal.Reflection;

/**
 * The experiments of the message module.
 */
public final class ChatExperiments {

    public static final ChatExperiments INSTANCE = new ChatExperiments();

    private ChatExperiments() {
    }

    /**
     * With the daily limit on, category 5 in-app pushes are limited to one a day instead of the
     * per-category count; on when the experiment value is 1.
     */
    public boolean isDailyLimitEnabled() {
        ConfigStore store = ApiServiceProvider.getInstance();
        Integer value = (Integer) store.getValue("android_inapp_push_daily_limit", Reflection.getOrCreateKotlinClass(Integer.class));
        // A missing value gives null, which counts as off, as does any value other than 1.
        return value != null && value == 1;
    }
}
