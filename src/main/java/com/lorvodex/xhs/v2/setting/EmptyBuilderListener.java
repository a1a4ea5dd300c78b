/*
 * Supplies SettingsBuilder with a dependency object that adds no members of its own.
 */
package com.lorvodex.xhs.v2.setting;

import app.setting.SettingsBuilder;

public final class EmptyBuilderListener implements SettingsBuilder.SettingsDependency {
}
