/*
 * Supplies the CollectionsPresenter by calling the module's presenter(); the component caches it
 * with DoubleCheck and binds it to the controller before the other fields are set.
 */
package app.album.collections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see CollectionsBuilder.CollectionsModule#presenter()
 */
public final class PresenterProvider implements Factory<CollectionsPresenter> {
  public final CollectionsBuilder.CollectionsModule module;

  public PresenterProvider(CollectionsBuilder.CollectionsModule module) {
    this.module = module;
  }

  @Override
  public CollectionsPresenter get() {
    return providePresenter(module);
  }

  public static PresenterProvider create(CollectionsBuilder.CollectionsModule module) {
    return new PresenterProvider(module);
  }

  public static CollectionsPresenter providePresenter(CollectionsBuilder.CollectionsModule instance) {
    // A null presenter from the module fails here instead of inside ControllerBinder.bind.
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
