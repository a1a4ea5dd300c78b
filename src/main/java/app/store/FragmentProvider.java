/*
 * Exposes the module's createStoreFragment result as a Dagger factory. get delegates to the static
 * provideFragment, so the component can use either form.
 */
package app.store;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentProvider implements Factory<Fragment> {
    public final StoreBuilder.StoreNewHolder module;

    public FragmentProvider(StoreBuilder.StoreNewHolder module) {
        this.module = module;
    }

    @Override
    public Fragment get() {
        return provideFragment(module);
    }

    public static FragmentProvider create(StoreBuilder.StoreNewHolder module) {
        return new FragmentProvider(module);
    }

    /**
     * Each call goes back to the module. A null result throws instead of being injected.
     */
    public static Fragment provideFragment(StoreBuilder.StoreNewHolder instance) {
        return Preconditions.checkNotNull(instance.createStoreFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
