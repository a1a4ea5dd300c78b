/*
 * Supplies the kid-mode item holder from a module. get calls providePresenter, which asks the
 * module for a new holder and throws NullPointerException on null. KidModeComponentImpl wraps this
 * factory in a DoubleCheck provider, so only the first get through the component reaches the
 * module.
 */
package l.f0.u1.r0.i.r.kidmode;

import app.setting.main.item.SettingKidModeHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidModePresenterFactory implements Factory<SettingKidModeHolder> {
    public final KidModeBuilder.KidModeModule module;

    public KidModePresenterFactory(KidModeBuilder.KidModeModule module) {
        this.module = module;
    }

    public static KidModePresenterFactory create(KidModeBuilder.KidModeModule module) {
        return new KidModePresenterFactory(module);
    }

    public static SettingKidModeHolder providePresenter(KidModeBuilder.KidModeModule module) {
        SettingKidModeHolder presenter = module.presenter();
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public SettingKidModeHolder get() {
        return providePresenter(this.module);
    }
}
