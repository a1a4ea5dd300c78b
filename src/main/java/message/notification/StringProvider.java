/*
 * Dagger factory for the module's notification type string; NotificationComponent caches it and
 * uses it for getString, getNotificationType, the controller's type and the presenter's name, and
 * a null type throws in provideString.
 */
package message.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import message.notification.MsgNotificationV2Builder.Module;

public final class StringProvider implements Factory<String> {
  private final Module module;

  public StringProvider(Module module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static StringProvider create(Module module) {
    return new StringProvider(module);
  }

  public static String provideString(Module instance) {
    return Preconditions.checkNotNull(instance.getNotificationType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
