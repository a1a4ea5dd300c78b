/*
 * Dagger factory that supplies the BoardItemBinder from AlbumBuilder.AlbumModule. Each get goes
 * through the static provideConfig, which calls the module's provideBinder and throws a
 * NullPointerException with the provider message if that returns null; create only wraps the
 * constructor.
 */
package album.collect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import obtanor.adapter.BoardItemBinder;

public final class AlbumConfigProvider implements Factory<BoardItemBinder> {
  public final AlbumBuilder.AlbumModule component;

  public AlbumConfigProvider(AlbumBuilder.AlbumModule component) {
    this.component = component;
  }

  @Override
  public BoardItemBinder get() {
    return provideConfig(component);
  }

  public static AlbumConfigProvider create(AlbumBuilder.AlbumModule component) {
    return new AlbumConfigProvider(component);
  }

  public static BoardItemBinder provideConfig(AlbumBuilder.AlbumModule instance) {
    return Preconditions.checkNotNull(instance.provideBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
