/*
 * Provides a SettingPresenter by calling SettingsModule.createRouter(). SettingComponentImpl
 * caches it and stores it on the controller. A null from the module raises a NullPointerException
 * instead of being injected.
 */
package app.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkerProvider implements Factory<SettingPresenter> {
    public final SettingsBuilder.SettingsModule module;
    
    public LinkerProvider(SettingsBuilder.SettingsModule module) {
        this.module = module;
    }
    
    public static LinkerProvider create(SettingsBuilder.SettingsModule instance) {
        return new LinkerProvider(instance);
    }
    
    public static SettingPresenter provideLinker(SettingsBuilder.SettingsModule instance) {
        SettingPresenter linker = instance.createRouter();
        Preconditions.checkNotNull(linker, "Cannot return null from a non-@Nullable @Provides method");
        return linker;
    }
    
    @Override
    public SettingPresenter get() {
        return provideLinker(module);
    }
}
