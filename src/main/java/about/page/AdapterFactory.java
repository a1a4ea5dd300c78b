/*
 * Dagger factory that supplies the MultiTypeAdapter from the module's adapter method and rejects a
 * null result with a NullPointerException. Wrapped in DoubleCheck, it gives one adapter per
 * component, and AboutController and AboutRouter both use that adapter.
 */
package about.page;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {
  public final AboutBuilder.AboutModule module;

  public AdapterFactory(AboutBuilder.AboutModule module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  public static MultiTypeAdapter provideAdapter(AboutBuilder.AboutModule instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdapterFactory create(AboutBuilder.AboutModule module) {
    return new AdapterFactory(module);
  }
}
