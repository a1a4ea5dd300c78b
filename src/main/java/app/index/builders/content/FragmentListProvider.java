/*
 * Dagger factory for the fragment list: get calls ContentModule.provideFragmentList, which returns
 * a new empty ArrayList, and rejects null.
 */
package app.index.builders.content;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentListProvider implements Factory<ArrayList<Fragment>> {
  public final ContentModule component;

  public FragmentListProvider(ContentModule component) {
    this.component = component;
  }

  public static FragmentListProvider create(ContentModule component) {
    return new FragmentListProvider(component);
  }

  public static ArrayList<Fragment> provideFragmentList(ContentModule instance) {
    ArrayList<Fragment> proxyResult = instance.provideFragmentList();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<Fragment> get() {
    // Without the component's DoubleCheck wrapper, each call would return a separate empty list,
    // and the adapters would not share one.
    return provideFragmentList(component);
  }
}
