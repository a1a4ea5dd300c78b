/*
 * Dagger factory that supplies the AlbumViewController from AlbumBuilder.AlbumModule. Each get
 * goes through the static providePresenter, which calls the module's presenter and throws a
 * NullPointerException with the provider message if that returns null; create only wraps the
 * constructor.
 */
package album.collect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumPresenterProvider implements Factory<AlbumViewController> {
  public final AlbumBuilder.AlbumModule component;

  public AlbumPresenterProvider(AlbumBuilder.AlbumModule component) {
    this.component = component;
  }

  @Override
  public AlbumViewController get() {
    return providePresenter(component);
  }

  public static AlbumPresenterProvider create(AlbumBuilder.AlbumModule component) {
    return new AlbumPresenterProvider(component);
  }

  public static AlbumViewController providePresenter(AlbumBuilder.AlbumModule instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
