/*
 * Provides the settings list's MultiTypeAdapter from SettingsModule.adapter(). Each get() asks the
 * module again, but SettingComponentImpl wraps this factory so one adapter is reused per
 * component. A null result raises a NullPointerException rather than reaching the controller.
 */
package app.setting;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
        public final SettingsBuilder.SettingsModule module;
    
        public AdapterProvider(SettingsBuilder.SettingsModule module) {
            this.module = module;
        }
        
        public static AdapterProvider create(SettingsBuilder.SettingsModule instance) {
            return new AdapterProvider(instance);
        }
    
        public static MultiTypeAdapter provideAdapter(SettingsBuilder.SettingsModule instance) {
            MultiTypeAdapter adapter = instance.adapter();
            Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
            return adapter;
        }
        
        @Override
        public MultiTypeAdapter get() {
            return provideAdapter(module);
        }
    
}
