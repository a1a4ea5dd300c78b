/*
 * Dagger factory that supplies a MessageApiImpl obtained from the module's provideTracker method;
 * NotificationComponent hands it to MsgNotificationPresenter as its page config, and a null result
 * throws in provideConfig rather than being injected.
 */
package message.notification;

import app.message.service.MessageApiImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import message.notification.MsgNotificationV2Builder.Module;

public final class ConfigProvider implements Factory<MessageApiImpl> {
  private final Module module;

  public ConfigProvider(Module module) {
    this.module = module;
  }

  @Override
  public MessageApiImpl get() {
    return provideConfig(module);
  }

  public static ConfigProvider create(Module module) {
    return new ConfigProvider(module);
  }

  public static MessageApiImpl provideConfig(Module instance) {
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
