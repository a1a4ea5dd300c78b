/*
 * Dagger members injector that sets AboutItemStore.items from a provider; DaggerAboutComponent
 * calls injectItems directly. The store's diff methods throw until this has run.
 */
package about.page;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class AboutItemStoreInjector implements MembersInjector<AboutItemStore> {
  private final Provider<ArrayList<Object>> itemsProvider;

  public AboutItemStoreInjector(Provider<ArrayList<Object>> itemsProvider) {
    this.itemsProvider = itemsProvider;
  }

  @Override
  public void injectMembers(AboutItemStore instance) {
    injectItems(instance, itemsProvider.get());
  }

  public static void injectItems(AboutItemStore instance, ArrayList<Object> items) {
    instance.items = items;
  }
}
