/*
 * A Dagger factory that asks the module for a new presenter on every get; NavigationComponent
 * wraps it in DoubleCheck, so only the first get reaches the module.
 */
package app.index.builders.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationPresenterFactory implements Factory<NavigationPresenter> {
    public final NavigationModule module;

    public NavigationPresenterFactory(NavigationModule navigationModule) {
        this.module = navigationModule;
    }

    @Override
    public NavigationPresenter get() {
        return providePresenter(this.module);
    }

    public static NavigationPresenterFactory create(NavigationModule navigationModule) {
        return new NavigationPresenterFactory(navigationModule);
    }

    /**
     * The static entry that get uses; if the module returns null, it fails with a
     * NullPointerException carrying the message below.
     */
    public static NavigationPresenter providePresenter(NavigationModule navigationModule) {
        NavigationPresenter presenter = navigationModule.presenter();
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
