/*
 * Dagger factory that supplies the EmptyNoteBinder from AlbumBuilder.AlbumModule. Each get goes
 * through the static provideModel, which calls the module's provideRepo and throws a
 * NullPointerException with the provider message if that returns null; create only wraps the
 * constructor.
 */
package album.collect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import obtanor.adapter.EmptyNoteBinder;

public final class AlbumModelProvider implements Factory<EmptyNoteBinder> {
  public final AlbumBuilder.AlbumModule component;

  public AlbumModelProvider(AlbumBuilder.AlbumModule component) {
    this.component = component;
  }

  @Override
  public EmptyNoteBinder get() {
    return provideModel(component);
  }

  public static AlbumModelProvider create(AlbumBuilder.AlbumModule component) {
    return new AlbumModelProvider(component);
  }

  public static EmptyNoteBinder provideModel(AlbumBuilder.AlbumModule instance) {
    return Preconditions.checkNotNull(instance.provideRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
