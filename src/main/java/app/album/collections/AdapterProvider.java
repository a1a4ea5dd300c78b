/*
 * Supplies the MultiTypeAdapter that backs the notes grid by calling the module's adapter();
 * through DoubleCheck in the component, the controller, presenter and router all see this one
 * adapter instance.
 */
package app.album.collections;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see CollectionsBuilder.CollectionsModule#adapter()
 */
public final class AdapterProvider implements Factory<MultiTypeAdapter> {
  public final CollectionsBuilder.CollectionsModule module;

  public AdapterProvider(CollectionsBuilder.CollectionsModule module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  public static AdapterProvider create(CollectionsBuilder.CollectionsModule module) {
    return new AdapterProvider(module);
  }

  public static MultiTypeAdapter provideAdapter(CollectionsBuilder.CollectionsModule instance) {
    // A null adapter from the module fails here with NullPointerException instead of reaching
    // setupAdapter.
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
