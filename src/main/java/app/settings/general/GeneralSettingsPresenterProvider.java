/*
 * Fetches the GeneralSettingsPresenter from the router on every call, with no caching. It throws a
 * NullPointerException with a fixed message if the router returns null.
 */
package app.settings.general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralSettingsPresenterProvider {
    public static GeneralSettingsPresenter providePresenter(GeneralSettingsBuilder.GeneralSettingsRouter instance) {
        GeneralSettingsPresenter generalSettingsPresenter = (GeneralSettingsPresenter) Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
        return generalSettingsPresenter;
    }
}
