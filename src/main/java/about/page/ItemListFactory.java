/*
 * Dagger factory that supplies the item list from the module's provideTitles method and rejects a
 * null result with a NullPointerException. Wrapped in DoubleCheck, the same list instance becomes
 * AboutItemStore.items.
 */
package about.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ItemListFactory implements Factory<ArrayList<Object>> {
  public final AboutBuilder.AboutModule module;

  public ItemListFactory(AboutBuilder.AboutModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<Object> get() {
    return provideItemList(module);
  }

  public static ArrayList<Object> provideItemList(AboutBuilder.AboutModule instance) {
    return Preconditions.checkNotNull(instance.provideTitles(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ItemListFactory create(AboutBuilder.AboutModule module) {
    return new ItemListFactory(module);
  }
}
