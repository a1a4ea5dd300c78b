/*
 * Answers the consent question by asking app.common.privacy.PrivacyUtils with the application from
 * XYUtilsCenter; it stores nothing itself.
 */
package core.login.privacy;

import com.lorvodex.utils.XYUtilsCenter;

import app.common.privacy.PrivacyUtils;

/**
 * Whether the user has accepted the privacy policy: the consent the consent dialog records in
 * PrivacyUtils.
 */
public final class PrivacyStatus {
    public static final PrivacyStatus INSTANCE = new PrivacyStatus();

    /**
     * Key this status was once kept under; the consent itself is read from PrivacyUtils.
     */
    public static final String KEY_AGREED = "privacy_policy_agreed";

    private PrivacyStatus() {
    }

    /**
     * Nothing is cached here; every call asks PrivacyUtils again.
     */
    public boolean isAgreed() {
        return PrivacyUtils.isAgreed(XYUtilsCenter.getApp());
    }
}
