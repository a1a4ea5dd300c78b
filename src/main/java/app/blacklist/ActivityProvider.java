/*
 * Dagger factory that supplies the activity held by BlackListBuilder.Module. get delegates to the
 * static provideActivity, which throws a NullPointerException with the given message if the module
 * returns null, so consumers never receive a null activity.
 */
package app.blacklist;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<XhsActivity> {
  public final BlackListBuilder.Module component;

  public ActivityProvider(BlackListBuilder.Module module) {
    this.component = module;
  }

  public static XhsActivity provideActivity(BlackListBuilder.Module module) {
    XhsActivity activity = module.activity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }

  public static ActivityProvider create(BlackListBuilder.Module module) {
    return new ActivityProvider(module);
  }

  @Override
  public XhsActivity get() {
    return provideActivity(this.component);
  }
}
