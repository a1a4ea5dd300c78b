package core.login.privacy;

import app.core.main.storage.KeyValueStore;

/**
 * Seeds the accepted policy version: a user who accepted the policy before versions were
 * recorded has accepted the version bundled with the app, so only a newer remote version asks
 * again.
 */
public final class PrivacyInitializer {
    /**
     * The policy version the consent dialog of this app version shows.
     */
    public static final int BUNDLED_PRIVACY_VERSION = 1;

    private PrivacyInitializer() {
    }

    public static void init() {
        if (!PrivacyStatus.INSTANCE.isAgreed()) {
            return;
        }
        KeyValueStore store = KeyValueStore.getDefault();
        if (store.getInt(PrivacyUtils.KEY_GRANTED_VERSION, 0) == 0) {
            store.putInt(PrivacyUtils.KEY_GRANTED_VERSION, BUNDLED_PRIVACY_VERSION);
        }
    }
}
