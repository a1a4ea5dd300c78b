/*
 * Factory for the screen's XhsActivity. get() forwards to the static provideActivity(), which
 * calls module.activity() and throws NullPointerException with a fixed message on null. Each get()
 * asks the module again; PrivacySettingsComponentImpl wraps this factory in DoubleCheck, so the
 * controller and activity() see one instance.
 */
package privacysettings;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<XhsActivity> {
  public final PrivacySettingsBuilder.PrivacySettingsModule module;

  public ActivityProvider(PrivacySettingsBuilder.PrivacySettingsModule module) {
    this.module = module;
  }

  @Override
  public XhsActivity get() {
    return provideActivity(module);
  }

  public static ActivityProvider create(PrivacySettingsBuilder.PrivacySettingsModule module) {
    return new ActivityProvider(module);
  }

  public static XhsActivity provideActivity(PrivacySettingsBuilder.PrivacySettingsModule instance) {
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
