/*
 * Dagger factory for the store tab: get calls ContentModule.provideStoreFragment, which builds an
 * IndexStoreFragmentV2 with its own controller-backed dependency, and rejects null.
 */
package app.index.builders.content;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFragmentProvider implements Factory<Fragment> {
  public final ContentModule component;

  public StoreFragmentProvider(ContentModule component) {
    this.component = component;
  }

  public static StoreFragmentProvider create(ContentModule component) {
    return new StoreFragmentProvider(component);
  }

  public static Fragment provideStoreFragment(ContentModule instance) {
    Fragment proxyResult = instance.provideStoreFragment();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Fragment get() {
    // Reached lazily through the controller's storeFragment, so construction waits until the
    // controller first calls get on that Lazy.
    return provideStoreFragment(component);
  }
}
