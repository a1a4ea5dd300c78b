/*
 * Supplies PrivacyTitlePresenter instances to the component's injection graph by delegating to
 * PrivacyTitleModule.presenter(). The instance method get() and the static provideInstance share
 * one path, so a null from the module fails the same way on both, with a NullPointerException
 * carrying the message below.
 */
package app.privacy.title;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<PrivacyTitlePresenter> {
    public final PrivacyTitleBuilder.PrivacyTitleModule module;

    public PresenterFactory(PrivacyTitleBuilder.PrivacyTitleModule privacyTitleModule) {
        this.module = privacyTitleModule;
    }

    public static PresenterFactory create(PrivacyTitleBuilder.PrivacyTitleModule privacyTitleModule) {
        return new PresenterFactory(privacyTitleModule);
    }

    public static PrivacyTitlePresenter provideInstance(PrivacyTitleBuilder.PrivacyTitleModule privacyTitleModule) {
        PrivacyTitlePresenter presenter = privacyTitleModule.presenter();
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public PrivacyTitlePresenter get() {
        return provideInstance(module);
    }
}
