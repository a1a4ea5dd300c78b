/*
 * Dagger factory that supplies the list adapter from BlackListBuilder.Module. get and create both
 * route through the static provideAdapter, which rejects a null module result with a
 * NullPointerException, so the controller's injected adapter is always non-null.
 */
package app.blacklist;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
  public final BlackListBuilder.Module component;

  public AdapterProvider(BlackListBuilder.Module module) {
    this.component = module;
  }

  public static MultiTypeAdapter provideAdapter(BlackListBuilder.Module module) {
    MultiTypeAdapter adapter = module.adapter();
    Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }

  public static AdapterProvider create(BlackListBuilder.Module module) {
    return new AdapterProvider(module);
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(this.component);
  }
}
