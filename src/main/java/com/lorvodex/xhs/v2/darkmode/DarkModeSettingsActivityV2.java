/*
 * Hosts the dark-mode settings page: createLinker passes an empty dependency to a DarkModeBuilder
 * and returns the router it builds for the parent view group and this activity.
 */
package com.lorvodex.xhs.v2.darkmode;

import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.framework.BaseRouter;
import l.f0.u1.r0.darkmode.DarkModeBuilder;

/**
 * The dark-mode settings screen: the page the dark-mode builder makes.
 */
public final class DarkModeSettingsActivityV2 extends XhsActivity {

    @Override
    public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        return new DarkModeBuilder(new DarkModeBuilder.DarkModeDependency() {
        }).build(parentViewGroup, this);
    }
}
