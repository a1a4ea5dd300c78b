/*
 * Provides CommonServices from SettingsModule.commonServices(). Unlike the other providers here,
 * its value goes not into the controller but into the SettingPresenter, through
 * injectSettingLinker. The component caches one instance, and a null from the module raises a
 * NullPointerException.
 */
package app.setting;

import com.lorvodex.xhs.model.rest.CommonServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesProvider implements Factory<CommonServices> {
    public final SettingsBuilder.SettingsModule module;
    
    public ServicesProvider(SettingsBuilder.SettingsModule module) {
        this.module = module;
    }
    
    public static CommonServices provideServices(SettingsBuilder.SettingsModule instance) {
        CommonServices servies = instance.commonServices();
        Preconditions.checkNotNull(servies, "Cannot return null from a non-@Nullable @Provides method");
        return servies;
    }
    
    public static ServicesProvider create(SettingsBuilder.SettingsModule instance) {
        return new ServicesProvider(instance);
    }
    
    @Override
    public CommonServices get() {
        return provideServices(module);
    }   
}
