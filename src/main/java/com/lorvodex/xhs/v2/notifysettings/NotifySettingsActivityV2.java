/*
 * Hosts the notification settings page: createLinker gives a NotifySettingsBuilder an empty
 * dependency and returns the router it builds for the parent view group and this activity.
 */
package com.lorvodex.xhs.v2.notifysettings;

import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.framework.BaseRouter;
import notifysettings.NotifySettingsBuilder;

/**
 * The notification settings screen: the page the notification settings builder makes.
 */
public final class NotifySettingsActivityV2 extends XhsActivity {

    @Override
    public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        return new NotifySettingsBuilder(new NotifySettingsBuilder.NotifySettingsDependency() {
        }).build(parentViewGroup, this);
    }
}
