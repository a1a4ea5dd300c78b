/*
 * Dagger factory that returns the presenter held by the scope module each time get is called. The
 * component wraps it in DoubleCheck, so the module is asked only once per component.
 */
package app.setting.personalization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<PersonalizationPresenter> {
    public final PersonalizationSettingBuilder.PersonalizationSettingScope module;

    public PresenterProvider(PersonalizationSettingBuilder.PersonalizationSettingScope module) {
        this.module = module;
    }

    public static PresenterProvider create(PersonalizationSettingBuilder.PersonalizationSettingScope module) {
        return new PresenterProvider(module);
    }

    public static PersonalizationPresenter providePresenter(PersonalizationSettingBuilder.PersonalizationSettingScope module) {
        PersonalizationPresenter presenter = module.presenter();
        // A null presenter from the module fails with NullPointerException here rather than being
        // injected.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override // javax.inject.Provider
    public PersonalizationPresenter get() {
        return providePresenter(this.module);
    }
}
