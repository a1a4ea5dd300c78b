/*
 * Provides the settings screen's XhsActivity by calling SettingsModule.activity() on every get().
 * SettingComponentImpl wraps this factory so the module is asked once per component. A null from
 * the module is turned into a NullPointerException instead of being injected.
 */
package app.setting;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<XhsActivity> {
    public final SettingsBuilder.SettingsModule module;

    public ActivityProvider(SettingsBuilder.SettingsModule settingsModule) {
        this.module = settingsModule;
    }

    public static XhsActivity provideActivity(SettingsBuilder.SettingsModule settingsModule) {
        XhsActivity activity = settingsModule.activity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    public static ActivityProvider create(SettingsBuilder.SettingsModule settingsModule) {
        return new ActivityProvider(settingsModule);
    }

    @Override
    public XhsActivity get() {
        return provideActivity(module);
    }
}
