package album.collect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;

public final class ProvideSubjectFactory implements Factory<o.a.q0.c<Unit>> {
  public final AlbumBuilder.AlbumModule module;

  public ProvideSubjectFactory(AlbumBuilder.AlbumModule module) {
    this.module = module;
  }

  @Override
  public o.a.q0.c<Unit> get() {
    return provideSubject(module);
  }

  public static ProvideSubjectFactory create(AlbumBuilder.AlbumModule module) {
    return new ProvideSubjectFactory(module);
  }

  /**
   * Throws with the given message when provideSelectSubject returns null, so every consumer gets a
   * non-null shared subject.
   */
  public static o.a.q0.c<Unit> provideSubject(AlbumBuilder.AlbumModule instance) {
    return Preconditions.checkNotNull(instance.provideSelectSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
