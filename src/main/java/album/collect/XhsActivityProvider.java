/*
 * Dagger factory that supplies the XhsActivity from AlbumBuilder.AlbumModule. Each get goes
 * through the static provideActivity, which calls the module's activity and throws a
 * NullPointerException with the provider message if that returns null; create only wraps the
 * constructor.
 */
package album.collect;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XhsActivityProvider implements Factory<XhsActivity> {
  public final AlbumBuilder.AlbumModule component;

  public XhsActivityProvider(AlbumBuilder.AlbumModule component) {
    this.component = component;
  }

  @Override
  public XhsActivity get() {
    return provideActivity(component);
  }

  public static XhsActivityProvider create(AlbumBuilder.AlbumModule component) {
    return new XhsActivityProvider(component);
  }

  public static XhsActivity provideActivity(AlbumBuilder.AlbumModule instance) {
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
