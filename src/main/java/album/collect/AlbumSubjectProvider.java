/*
 * Dagger factory that supplies the PublishSubject of ObtaNorAdapter.BoardClickInfo from
 * AlbumBuilder.AlbumModule. Each get goes through the static provideSubject, which calls the
 * module's provideClickSubject and throws a NullPointerException with the provider message if that
 * returns null. Every call asks the module again, and create only wraps the constructor.
 */
package album.collect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import album.movecollect.ObtaNorAdapter;

public final class AlbumSubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<ObtaNorAdapter.BoardClickInfo>> {
  public final AlbumBuilder.AlbumModule component;

  public AlbumSubjectProvider(AlbumBuilder.AlbumModule component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<ObtaNorAdapter.BoardClickInfo> get() {
    return provideSubject(component);
  }

  public static AlbumSubjectProvider create(AlbumBuilder.AlbumModule component) {
    return new AlbumSubjectProvider(component);
  }

  public static io.reactivex.subjects.PublishSubject<ObtaNorAdapter.BoardClickInfo> provideSubject(AlbumBuilder.AlbumModule instance) {
    return Preconditions.checkNotNull(instance.provideClickSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
