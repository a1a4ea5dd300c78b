/*
 * Dagger factory for the home tab: get calls ContentModule.provideHomeFragment, which constructs a
 * new IndexHomeFragment, and rejects null.
 */
package app.index.builders.content;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentProvider implements Factory<Fragment> {
  public final ContentModule component;

  public HomeFragmentProvider(ContentModule component) {
    this.component = component;
  }

  public static HomeFragmentProvider create(ContentModule component) {
    return new HomeFragmentProvider(component);
  }

  public static Fragment provideHomeFragment(ContentModule instance) {
    Fragment proxyResult = instance.provideHomeFragment();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Fragment get() {
    // The controller receives this through DoubleCheck.lazy, so the fragment is built on first use
    // and reused after that.
    return provideHomeFragment(component);
  }
}
