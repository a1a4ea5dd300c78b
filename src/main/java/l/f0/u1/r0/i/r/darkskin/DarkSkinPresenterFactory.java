/*
 * Supplies the dark-skin item holder from a module. get delegates to providePresenter, which asks
 * the module for a new holder and throws NullPointerException if that holder is null. The
 * component wraps this factory in a caching provider, so although get creates a new holder on
 * every call, the module is reached only once per component.
 */
package l.f0.u1.r0.i.r.darkskin;

import app.setting.main.item.SettingDarkSkinHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DarkSkinPresenterFactory implements Factory<SettingDarkSkinHolder> {
    public final DarkSkinBuilder.DarkSkinModule module;

    public DarkSkinPresenterFactory(DarkSkinBuilder.DarkSkinModule module) {
        this.module = module;
    }

    public static DarkSkinPresenterFactory create(DarkSkinBuilder.DarkSkinModule module) {
        return new DarkSkinPresenterFactory(module);
    }

    public static SettingDarkSkinHolder providePresenter(DarkSkinBuilder.DarkSkinModule module) {
        SettingDarkSkinHolder presenter = module.presenter();
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public SettingDarkSkinHolder get() {
        return providePresenter(this.module);
    }
}
