/*
 * Dagger factory for IndexStoreBuilder.StoreDependency: get calls
 * ContentModule.provideStoreDependency, whose anonymous implementation forwards subject and
 * activity lookups to the module's controller, and rejects null.
 */
package app.index.builders.content;

import app.matrix.store.IndexStoreBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDependencyProvider implements Factory<IndexStoreBuilder.StoreDependency> {
  public final ContentModule component;

  public StoreDependencyProvider(ContentModule component) {
    this.component = component;
  }

  public static StoreDependencyProvider create(ContentModule component) {
    return new StoreDependencyProvider(component);
  }

  public static IndexStoreBuilder.StoreDependency provideStoreDependency(ContentModule instance) {
    IndexStoreBuilder.StoreDependency proxyResult = instance.provideStoreDependency();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IndexStoreBuilder.StoreDependency get() {
    // Memoised by the component, so every IndexPagerAdapterV2 passed to injectPagerAdapter
    // receives the same dependency object.
    return provideStoreDependency(component);
  }
}
