/*
 * Dagger members injector that fills AboutController's activity, adapter and repository fields
 * from three providers. injectMembers takes one value from each provider in the order activity,
 * adapter, repository. DaggerAboutComponent calls the static inject methods directly instead.
 */
package about.page;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutControllerInjector implements MembersInjector<AboutController> {
  private final Provider<XhsActivity> activityProvider;
  private final Provider<MultiTypeAdapter> adapterProvider;
  private final Provider<AboutItemStore> repositoryProvider;

  public AboutControllerInjector(Provider<XhsActivity> activityProvider,
      Provider<MultiTypeAdapter> adapterProvider, Provider<AboutItemStore> repositoryProvider) {
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks every provider again; whether repeated injections share instances depends on
   * the providers passed in.
   */
  @Override
  public void injectMembers(AboutController instance) {
    injectActivity(instance, activityProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectActivity(AboutController instance, XhsActivity activity) {
    instance.activity = activity;
  }

  public static void injectAdapter(AboutController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectRepository(AboutController instance, AboutItemStore repository) {
    instance.repository = repository;
  }
}
