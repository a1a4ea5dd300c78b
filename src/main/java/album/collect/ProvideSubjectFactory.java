/*
 * A Dagger factory that gets a PublishSubject from the module's provideRefreshSubject on each get,
 * throwing NullPointerException if the module returns null. It is cached by DoubleCheck in
 * AlbumComponent2, so the controller and the events accessor share one subject.
 */
package album.collect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;

public final class ProvideSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Unit>> {
  public final AlbumBuilder.AlbumModule module;

  public ProvideSubjectFactory(AlbumBuilder.AlbumModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Unit> get() {
    return provideSubject(module);
  }

  public static ProvideSubjectFactory create(AlbumBuilder.AlbumModule module) {
    return new ProvideSubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<Unit> provideSubject(AlbumBuilder.AlbumModule instance) {
    return Preconditions.checkNotNull(instance.provideRefreshSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
