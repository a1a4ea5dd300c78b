/*
 * Dagger factory for IndexPagerAdapterV2: get calls ContentModule.providePagerAdapter, which
 * builds a new adapter on the activity's support FragmentManager, and rejects null.
 */
package app.index.builders.content;

import com.lorvodex.xhs.index.v2.content.IndexPagerAdapterV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PagerAdapterProvider implements Factory<IndexPagerAdapterV2> {
  public final ContentModule component;

  public PagerAdapterProvider(ContentModule component) {
    this.component = component;
  }

  public static PagerAdapterProvider create(ContentModule component) {
    return new PagerAdapterProvider(component);
  }

  public static IndexPagerAdapterV2 providePagerAdapter(ContentModule instance) {
    IndexPagerAdapterV2 proxyResult = instance.providePagerAdapter();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IndexPagerAdapterV2 get() {
    // The component memoises this, so the controller's adapterV2 is a single adapter; its store
    // dependency is set separately through injectPagerAdapter.
    return providePagerAdapter(component);
  }
}
