/*
 * A Dagger factory that calls the module's provideStateHolder for the album notes model on each
 * get, throwing NullPointerException with a message if the module returns null. AlbumComponent2
 * wraps it in DoubleCheck, so that call happens only once per component.
 */
package album.collect;

import album.notes.model.AlbumNotesModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDetailFactory implements Factory<AlbumNotesModel> {
  public final AlbumBuilder.AlbumModule module;

  public ProvideDetailFactory(AlbumBuilder.AlbumModule module) {
    this.module = module;
  }

  @Override
  public AlbumNotesModel get() {
    return provideDetail(module);
  }

  public static ProvideDetailFactory create(AlbumBuilder.AlbumModule module) {
    return new ProvideDetailFactory(module);
  }

  public static AlbumNotesModel provideDetail(AlbumBuilder.AlbumModule instance) {
    return Preconditions.checkNotNull(instance.provideStateHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
