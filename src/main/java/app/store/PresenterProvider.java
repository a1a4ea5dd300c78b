/*
 * Dagger factory that hands out the StoreTopPresenter held by the StoreNewHolder module.
 * StoreTopComponent memoizes it and binds it into the controller before the other fields.
 */
package app.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<StoreTopPresenter> {
    public final StoreBuilder.StoreNewHolder module;

    public PresenterProvider(StoreBuilder.StoreNewHolder module) {
        this.module = module;
    }

    @Override
    public StoreTopPresenter get() {
        return providePresenter(module);
    }

    public static PresenterProvider create(StoreBuilder.StoreNewHolder module) {
        return new PresenterProvider(module);
    }

    /**
     * Throws with the given message if the module returns null.
     */
    public static StoreTopPresenter providePresenter(StoreBuilder.StoreNewHolder instance) {
        return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
