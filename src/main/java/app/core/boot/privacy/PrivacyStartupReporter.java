/*
 * Writes the agreed privacy policy version to the growth log each time it is called.
 */
package app.core.boot.privacy;

import com.lorvodex.utils.XYUtilsCenter;

import app.log.AppLogger;
import app.log.LogBusinessType;

/**
 * Reports, once per start of the splash, the privacy policy version the user agreed to (0 when
 * none), to the growth log the consent dialog writes to.
 */
public final class PrivacyStartupReporter {

    public void report() {
        // The application comes from XYUtilsCenter, so the reporter needs no context of its own.
        int version = app.common.privacy.PrivacyUtils.getGrantedVersionCode(XYUtilsCenter.getApp());
        AppLogger.logBusinessMessage(LogBusinessType.GROWTH_LOG, "privacy granted version at start = " + version, true);
    }
}
