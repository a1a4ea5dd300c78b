/*
 * Dagger members injector that sets the controller's activity field. injectMembers takes one
 * activity from the provider per call, and DaggerAboutComponent also calls the static
 * injectActivity directly.
 */
package about.item.settings;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutControllerInjector implements MembersInjector<AboutController> {
  private final Provider<XhsActivity> activityProvider;

  public AboutControllerInjector(Provider<XhsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(AboutController instance) {
    injectActivity(instance, activityProvider.get());
  }

  public static void injectActivity(AboutController instance, XhsActivity activity) {
    instance.activity = activity;
  }
}
