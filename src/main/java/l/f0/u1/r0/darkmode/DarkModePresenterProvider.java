/*
 * Gets the dark-mode presenter from a DarkModeModule and fails with the given message if the
 * module returns null. DarkModeComponentImpl calls the static providePresenter directly on each
 * injection.
 */
package l.f0.u1.r0.darkmode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DarkModePresenterProvider implements Factory<DarkModePresenter> {
    public static DarkModePresenter providePresenter(DarkModeBuilder.DarkModeModule darkModeModule) {
        DarkModePresenter presenter = darkModeModule.presenter();
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public DarkModePresenter get() {
        return providePresenter(null);
    }
}
