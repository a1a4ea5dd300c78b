package core.login.privacy;

import app.core.main.storage.KeyValueStore;

/**
 * Whether the user has accepted the privacy policy. The answer is kept in the default key-value
 * store, where the consent dialog writes it.
 */
public final class PrivacyStatus {
    public static final PrivacyStatus INSTANCE = new PrivacyStatus();

    /**
     * Key under which the consent dialog stores the user's acceptance.
     */
    public static final String KEY_AGREED = "privacy_policy_agreed";

    private PrivacyStatus() {
    }

    public boolean isAgreed() {
        return KeyValueStore.getDefault().getBoolean(KEY_AGREED, false);
    }
}
