/*
 * Dagger factory for the activity held by the notification builder's module: get delegates to the
 * static provideActivity, which checkNotNull guards so a null from module.activity() throws
 * instead of being injected.
 */
package message.notification;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import message.notification.MsgNotificationV2Builder.Module;

public final class ActivityProvider implements Factory<XhsActivity> {
  private final Module module;

  public ActivityProvider(Module module) {
    this.module = module;
  }

  @Override
  public XhsActivity get() {
    return provideActivity(module);
  }

  public static ActivityProvider create(Module module) {
    return new ActivityProvider(module);
  }

  public static XhsActivity provideActivity(Module instance) {
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
