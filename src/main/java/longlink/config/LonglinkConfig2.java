/*
 * Static reads of two integer flags from the ConfigStore service found through ApiServiceProvider.
 * The service is looked up on every call and nothing is cached here.
 */
package longlink.config;

import lib.core.config.ApiServiceProvider;
import app.config.ConfigStore;

import kotlin.jvm.internal.Reflection;

public final class LonglinkConfig2 {
    public static final boolean isEmptyUserIdProtectEnabled() {
        // True only when the flag is exactly 1; 0, 2 or any other value means off.
        return ((Number) ((ConfigStore) ApiServiceProvider.getService()).getFlag("Andr_longlink_empty_userid_protect", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() == 1;
    }

    public static final int getProcessRestart() {
        return ((Number) ((ConfigStore) ApiServiceProvider.getService()).getFlag("Andr_longlink_process_restart", Reflection.getOrCreateKotlinClass(Integer.class))).intValue();
    }
}
