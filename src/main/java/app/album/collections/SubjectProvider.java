/*
 * Supplies the Unit PublishSubject by calling the module's provideRefreshSubject(). The
 * component's DoubleCheck wrapper makes the controller's select field and selectSubject() the same
 * subject, so emissions sent through the accessor reach the controller's selection handler.
 */
package app.album.collections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;

/**
 * @see CollectionsBuilder.CollectionsModule#provideRefreshSubject()
 */
public final class SubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<Unit>> {
  public final CollectionsBuilder.CollectionsModule module;

  public SubjectProvider(CollectionsBuilder.CollectionsModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Unit> get() {
    return provideSubject(module);
  }

  public static SubjectProvider create(CollectionsBuilder.CollectionsModule module) {
    return new SubjectProvider(module);
  }

  public static io.reactivex.subjects.PublishSubject<Unit> provideSubject(CollectionsBuilder.CollectionsModule instance) {
    // A null subject from the module fails here instead of at the controller's subscription in
    // setupAdapter.
    return Preconditions.checkNotNull(instance.provideRefreshSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
