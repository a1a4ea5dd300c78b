/*
 * Builds the page's root router with an empty anonymous PersonalizationSettingDependency. Beyond
 * that, the builder gets only the parent view group and the activity passed to build.
 */
package com.lorvodex.xhs.ui.setting.personalization;

import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.framework.BaseRouter;
import app.setting.personalization.PersonalizationSettingBuilder;

/**
 * The personalization settings screen: the page the personalization builder makes.
 */
public final class PersonalizationSettingActivity extends XhsActivity {

    @Override
    public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        return new PersonalizationSettingBuilder(new PersonalizationSettingBuilder.PersonalizationSettingDependency() {
        }).build(parentViewGroup, this);
    }
}
