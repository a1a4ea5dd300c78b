/*
 * Supplies PrivacySettingsBuilder's dependency interface without adding any members of its own.
 */
package com.lorvodex.xhs.v2.privacy;

import privacysettings.PrivacySettingsBuilder;

public final class PrivacySettingsComponent implements PrivacySettingsBuilder.PrivacySettingsDependency {
}
