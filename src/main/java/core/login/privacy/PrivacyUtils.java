/*
 * Wraps the consent store of app.common.privacy.PrivacyUtils. Reading the granted version goes
 * straight to it, while reset() removes this app's two stored keys and writes version 0 there.
 * Callers use the single INSTANCE.
 */
package core.login.privacy;

import android.content.Context;

import app.core.main.storage.KeyValueStore;

/**
 * The version of the privacy policy the user has accepted. Remote update tips carry a newer
 * version; the tip is shown while its version is above the accepted one.
 */
public final class PrivacyUtils {
    public static final PrivacyUtils INSTANCE = new PrivacyUtils();

    /**
     * Key of the accepted policy version in the default key-value store; 0 when nothing was
     * accepted yet.
     */
    public static final String KEY_GRANTED_VERSION = "privacy_policy_granted_version";

    private PrivacyUtils() {
    }

    /**
     * The version the consent dialog recorded (app.common.privacy.PrivacyUtils).
     */
    public int getGrantedVersionCode(Context context) {
        // The name is fully qualified because that class has the same name as this one.
        return app.common.privacy.PrivacyUtils.getGrantedVersionCode(context);
    }

    /**
     * Forgets the user's acceptance (the accepted version, the agreed flag of PrivacyStatus and
     * the splash's consent store), so the policy is asked for again.
     */
    public void reset(Context context) {
        // Both keys are removed from the default key-value store before the consent store is
        // touched.
        KeyValueStore.getDefault().remove(KEY_GRANTED_VERSION);
        KeyValueStore.getDefault().remove(PrivacyStatus.KEY_AGREED);
        // Writing 0 there gives the value PrivacyInitializer checks for when it decides to seed
        // the bundled version.
        app.common.privacy.PrivacyUtils.saveValue(context, 0);
    }
}
