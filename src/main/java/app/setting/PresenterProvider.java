/*
 * Provides the SettingViewPresenter from SettingsModule.presenter(). SettingComponentImpl caches
 * it and hands it to the controller through ControllerBinder as the first step of
 * injectController. A null result from the module raises a NullPointerException with the message
 * below rather than leaving the presenter unset.
 */
package app.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<SettingViewPresenter> {
    public final SettingsBuilder.SettingsModule module;
    
    public PresenterProvider(SettingsBuilder.SettingsModule module) {
        this.module = module;
    }
    
    public static PresenterProvider create(SettingsBuilder.SettingsModule instance) {
        return new PresenterProvider(instance);
    }
    
    public static SettingViewPresenter providePresenter(SettingsBuilder.SettingsModule instance) {
        SettingViewPresenter presenter = instance.presenter();
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
    
    @Override
    public SettingViewPresenter get() {
        return providePresenter(module);
    }
    
}
