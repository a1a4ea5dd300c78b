/*
 * Dagger factory that supplies the hosting XhsActivity from the module's activity method and
 * rejects a null result with a NullPointerException. DaggerAboutComponent wraps it in DoubleCheck,
 * so the controller and activity() share one instance per component.
 */
package about.page;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<XhsActivity> {
  public final AboutBuilder.AboutModule module;

  public ActivityFactory(AboutBuilder.AboutModule module) {
    this.module = module;
  }

  @Override
  public XhsActivity get() {
    return provideActivity(module);
  }

  public static XhsActivity provideActivity(AboutBuilder.AboutModule instance) {
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityFactory create(AboutBuilder.AboutModule module) {
    return new ActivityFactory(module);
  }
}
