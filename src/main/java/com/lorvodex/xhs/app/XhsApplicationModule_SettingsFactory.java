/*
 * Dagger factory for AppSettingsUtil: get() forwards to the static settings(), which takes the
 * object from XhsApplicationModule.settings() and rejects null.
 */
package com.lorvodex.xhs.app;

import app.settings.AppSettingsUtil;

import dagger.internal.Factory;

public final class XhsApplicationModule_SettingsFactory implements Factory<AppSettingsUtil> {
    public final XhsApplicationModule module;

    public XhsApplicationModule_SettingsFactory(XhsApplicationModule module) {
        this.module = module;
    }

    @Override
    public AppSettingsUtil get() {
        return settings(this.module);
    }

    public static XhsApplicationModule_SettingsFactory create(XhsApplicationModule xhsApplicationModule) {
        return new XhsApplicationModule_SettingsFactory(xhsApplicationModule);
    }

    /**
     * Static so that generated code can get the settings with only a module in hand; throws
     * NullPointerException if the module returns null.
     */
    public static AppSettingsUtil settings(XhsApplicationModule xhsApplicationModule) {
        AppSettingsUtil settings = xhsApplicationModule.settings();
        dagger.internal.Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        return settings;
    }
}
