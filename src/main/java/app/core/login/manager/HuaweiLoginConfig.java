/*
 * Reads the switch from ConfigStoreProvider on every call, with no caching, so a changed
 * configuration takes effect on the next isEnabled.
 */
package app.core.login.manager;

import app.config.ConfigStoreProvider;

/**
 * Whether Huawei account login is offered: the remote switch login_huawei_enabled (off when the
 * configuration has no value).
 */
public final class HuaweiLoginConfig {

    public static final HuaweiLoginConfig INSTANCE = new HuaweiLoginConfig();

    private HuaweiLoginConfig() {
    }

    public final boolean isEnabled() {
        Boolean enabled = ConfigStoreProvider.get().get("login_huawei_enabled", Boolean.class, Boolean.FALSE);
        // A null from the store also counts as off, and this check keeps the unboxing from
        // failing.
        return enabled != null && enabled;
    }
}
