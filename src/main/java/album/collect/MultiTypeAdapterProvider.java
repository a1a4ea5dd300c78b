/*
 * Dagger factory that supplies the MultiTypeAdapter from AlbumBuilder.AlbumModule. Each get goes
 * through the static provideAdapter, which calls the module's adapter and throws a
 * NullPointerException with the provider message if that returns null; create only wraps the
 * constructor.
 */
package album.collect;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultiTypeAdapterProvider implements Factory<MultiTypeAdapter> {
  public final AlbumBuilder.AlbumModule component;

  public MultiTypeAdapterProvider(AlbumBuilder.AlbumModule component) {
    this.component = component;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(component);
  }

  public static MultiTypeAdapterProvider create(AlbumBuilder.AlbumModule component) {
    return new MultiTypeAdapterProvider(component);
  }

  public static MultiTypeAdapter provideAdapter(AlbumBuilder.AlbumModule instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
