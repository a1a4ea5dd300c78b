/*
 * Supplies the MultiTypeAdapter for the notification settings list by reading it from
 * NotifySettingsModule.
 */
package notifysettings;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
    public final NotifySettingsBuilder.NotifySettingsModule dependencies;

    public AdapterProvider(NotifySettingsBuilder.NotifySettingsModule dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(this.dependencies);
    }

    public static MultiTypeAdapter provideAdapter(NotifySettingsBuilder.NotifySettingsModule instance) {
        // A null from the module throws a NullPointerException. The result is cached through
        // DoubleCheck, so the controller's adapter field and the component's adapter() return the
        // same instance.
        MultiTypeAdapter adapter = (MultiTypeAdapter) Preconditions.checkNotNull((Object) instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }

    public static AdapterProvider create(NotifySettingsBuilder.NotifySettingsModule dependencies) {
        return new AdapterProvider(dependencies);
    }
}
