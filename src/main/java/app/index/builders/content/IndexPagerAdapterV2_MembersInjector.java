/*
 * Single static setter, called from ContentComponentImpl.injectPagerAdapterMembers, that stores
 * the component's shared StoreDependency on an IndexPagerAdapterV2 without any check.
 */
package app.index.builders.content;

import com.lorvodex.xhs.index.v2.content.IndexPagerAdapterV2;

import app.matrix.store.IndexStoreBuilder;
import dagger.MembersInjector;

public final class IndexPagerAdapterV2_MembersInjector {

  public static void injectStoreComponent(IndexPagerAdapterV2 instance,
      IndexStoreBuilder.StoreDependency storeComponent) {
    instance.storeComponent = storeComponent;
  }
}
