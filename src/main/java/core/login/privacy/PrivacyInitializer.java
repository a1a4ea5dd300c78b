/*
 * Writes BUNDLED_PRIVACY_VERSION as the granted version when the user has agreed but the stored
 * version reads 0; for a user who has not agreed it does nothing.
 */
package core.login.privacy;

import android.content.Context;

import com.lorvodex.utils.XYUtilsCenter;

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
        Context context = XYUtilsCenter.getApp();
        // The name is fully qualified because this package has its own PrivacyUtils class, which
        // would otherwise be picked.
        if (app.common.privacy.PrivacyUtils.getGrantedVersionCode(context) == 0) {
            // Only the 0 case is written, so an existing higher version is never lowered to 1.
            app.common.privacy.PrivacyUtils.saveValue(context, BUNDLED_PRIVACY_VERSION);
        }
    }
}
