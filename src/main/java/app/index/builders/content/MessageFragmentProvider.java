/*
 * Dagger factory for the message tab: get calls ContentModule.provideMessageFragment, which
 * constructs a new MessagePageFragment, and rejects null.
 */
package app.index.builders.content;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageFragmentProvider implements Factory<Fragment> {
  public final ContentModule component;

  public MessageFragmentProvider(ContentModule component) {
    this.component = component;
  }

  public static MessageFragmentProvider create(ContentModule component) {
    return new MessageFragmentProvider(component);
  }

  public static Fragment provideMessageFragment(ContentModule instance) {
    Fragment proxyResult = instance.provideMessageFragment();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Fragment get() {
    // Memoised in ContentComponentImpl and handed to the controller as a Lazy, so at most one
    // message fragment is built per component.
    return provideMessageFragment(component);
  }
}
