/*
 * Dagger factory that gets a ProfileTipPresenter from ProfileTipModule.presenter().
 * DaggerProfileTipComponent wraps it in DoubleCheck, so within one component the module is asked
 * only once.
 */
package app.index.builders.content.profiletip;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public final class PresenterProvider implements Factory<ProfileTipPresenter> {

    public final ProfileTipBuilder.ProfileTipModule module;

    public PresenterProvider(ProfileTipBuilder.ProfileTipModule module) {
        this.module = module;
    }

    public static PresenterProvider create(ProfileTipBuilder.ProfileTipModule module) {
        return new PresenterProvider(module);
    }

    public static ProfileTipPresenter providePresenter(ProfileTipBuilder.ProfileTipModule module) {
        // A null presenter throws NullPointerException here rather than being bound to the
        // controller.
        return checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProfileTipPresenter get() {
        return providePresenter(module);
    }
}
