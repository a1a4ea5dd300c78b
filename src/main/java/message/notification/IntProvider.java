/*
 * Supplies the module's getUnreadCount value, injected as the controller's page; provideInt
 * returns a primitive int, so there is no null check and get boxes it.
 */
package message.notification;

import dagger.internal.Factory;

import message.notification.MsgNotificationV2Builder.Module;

public final class IntProvider implements Factory<Integer> {
  private final Module module;

  public IntProvider(Module module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInt(module);
  }

  public static IntProvider create(Module module) {
    return new IntProvider(module);
  }

  public static int provideInt(Module instance) {
    return instance.getUnreadCount();
  }
}
