/*
 * Dagger factory for the FragmentManager: get calls ContentModule.provideFragmentManager, which
 * reads the parent activity's support FragmentManager.
 */
package app.index.builders.content;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerProvider implements Factory<FragmentManager> {
  public final ContentModule component;

  public FragmentManagerProvider(ContentModule component) {
    this.component = component;
  }

  public static FragmentManagerProvider create(ContentModule component) {
    return new FragmentManagerProvider(component);
  }

  public static FragmentManager provideFragmentManager(ContentModule instance) {
    // If the activity is not a FragmentActivity, the module throws ClassCastException before this
    // null check is reached.
    FragmentManager proxyResult = instance.provideFragmentManager();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(component);
  }
}
