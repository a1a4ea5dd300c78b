/*
 * Dagger factory that supplies the EndItemBinder returned by the module's provideController;
 * NotificationComponent injects it as the controller's load-more binder, and a null from the
 * module throws in provideModel instead of being injected.
 */
package message.notification;

import app.notification.binder.EndItemBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import message.notification.MsgNotificationV2Builder.Module;

public final class ModelProvider implements Factory<EndItemBinder> {
  private final Module module;

  public ModelProvider(Module module) {
    this.module = module;
  }

  @Override
  public EndItemBinder get() {
    return provideModel(module);
  }

  public static ModelProvider create(Module module) {
    return new ModelProvider(module);
  }

  public static EndItemBinder provideModel(Module instance) {
    return Preconditions.checkNotNull(instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
