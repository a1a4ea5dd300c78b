/*
 * Supplies the screen's XhsActivity to the dependency graph by calling the module's activity()
 * method, and DaggerCollectionsComponent wraps this provider in DoubleCheck so the module is asked
 * at most once per component.
 */
package app.album.collections;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see CollectionsBuilder.CollectionsModule#activity()
 */
public final class ActivityProvider implements Factory<XhsActivity> {
  public final CollectionsBuilder.CollectionsModule module;

  public ActivityProvider(CollectionsBuilder.CollectionsModule module) {
    this.module = module;
  }

  @Override
  public XhsActivity get() {
    return provideActivity(module);
  }

  public static ActivityProvider create(CollectionsBuilder.CollectionsModule module) {
    return new ActivityProvider(module);
  }

  public static XhsActivity provideActivity(CollectionsBuilder.CollectionsModule instance) {
    // A null from the module throws NullPointerException here rather than surfacing later inside
    // the controller.
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
