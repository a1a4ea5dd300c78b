package app.album.collections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;

/**
 * @see CollectionsBuilder.CollectionsModule#provideRefreshSubject()
 */
public final class SubjectProvider implements Factory<o.a.q0.c<Unit>> {
  public final CollectionsBuilder.CollectionsModule module;

  public SubjectProvider(CollectionsBuilder.CollectionsModule module) {
    this.module = module;
  }

  @Override
  public o.a.q0.c<Unit> get() {
    return provideSubject(module);
  }

  public static SubjectProvider create(CollectionsBuilder.CollectionsModule module) {
    return new SubjectProvider(module);
  }

  /**
   * Asks provideRefreshSubject() on every call. The component wraps this factory once, so the
   * controller and subject() get the same instance.
   */
  public static o.a.q0.c<Unit> provideSubject(CollectionsBuilder.CollectionsModule instance) {
    return Preconditions.checkNotNull(instance.provideRefreshSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
