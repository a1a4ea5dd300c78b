/*
 * Supplies the CollectionsNoteStore by calling the module's provideNoteStore(); through
 * DoubleCheck the controller and the component's repo() accessor share one store and its loading
 * and selection state.
 */
package app.album.collections;

import app.album.collections.notes.CollectionsNoteStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see CollectionsBuilder.CollectionsModule#provideNoteStore()
 */
public final class RepoProvider implements Factory<CollectionsNoteStore> {
  public final CollectionsBuilder.CollectionsModule module;

  public RepoProvider(CollectionsBuilder.CollectionsModule module) {
    this.module = module;
  }

  @Override
  public CollectionsNoteStore get() {
    return provideRepo(module);
  }

  public static RepoProvider create(CollectionsBuilder.CollectionsModule module) {
    return new RepoProvider(module);
  }

  public static CollectionsNoteStore provideRepo(CollectionsBuilder.CollectionsModule instance) {
    // A null store from the module fails here instead of at the first load.
    return Preconditions.checkNotNull(instance.provideNoteStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
