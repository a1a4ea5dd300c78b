/*
 * Hosts the general settings page: createLinker hands an empty dependency to a
 * GeneralSettingsBuilder and returns the router it builds for the parent view group and this
 * activity.
 */
package com.lorvodex.xhs.v2.generalsettings;

import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.framework.BaseRouter;
import app.settings.general.GeneralSettingsBuilder;

/**
 * The general settings screen (system font, cache): the page the general settings builder makes.
 */
public final class GeneralSettingsActivityV2 extends XhsActivity {

    @Override
    public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        return new GeneralSettingsBuilder(new GeneralSettingsBuilder.GeneralSettingsDependency() {
        }).build(parentViewGroup, this);
    }
}
