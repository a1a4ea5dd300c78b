/*
 * Dagger factory that returns the module's repository(), typed as MsgNotificationPresenter;
 * NotificationComponent injects it into the controller's repository field, and checkNotNull in
 * provideRepository throws if the module returns null.
 */
package message.notification;

import app.message.notification.MsgNotificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import message.notification.MsgNotificationV2Builder.Module;

public final class RepositoryProvider implements Factory<MsgNotificationPresenter> {
  private final Module module;

  public RepositoryProvider(Module module) {
    this.module = module;
  }

  @Override
  public MsgNotificationPresenter get() {
    return provideRepository(module);
  }

  public static RepositoryProvider create(Module module) {
    return new RepositoryProvider(module);
  }

  public static MsgNotificationPresenter provideRepository(Module instance) {
    return Preconditions.checkNotNull(instance.repository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
