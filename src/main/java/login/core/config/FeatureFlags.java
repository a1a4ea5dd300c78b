/*
 * Singleton that reads the remote switch on every call, so a configuration update takes effect on
 * the next read.
 */
package login.core.config;

import app.config.ConfigStoreProvider;

/**
 * Remote switches of the welcome page.
 */
public final class FeatureFlags {

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
    }

    /**
     * Whether the welcome background takes the ads' attribute images instead of their default
     * images (remote switch login_welcome_attribute_img, off without a value).
     */
    public final boolean isAttributeImgEnabled() {
        Boolean enabled = ConfigStoreProvider.get().get("login_welcome_attribute_img", Boolean.class, Boolean.FALSE);
        // A null from the store counts as off.
        return enabled != null && enabled;
    }
}
