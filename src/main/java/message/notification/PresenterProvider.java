/*
 * Dagger factory for the MsgNotificationV2Presenter from module.presenter(); NotificationComponent
 * wraps it in DoubleCheck and binds the single cached presenter to the controller, and a null
 * presenter throws in providePresenter rather than reaching ControllerBinder.
 */
package message.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import message.notification.MsgNotificationV2Builder.Module;

public final class PresenterProvider implements Factory<MsgNotificationV2Presenter> {
  private final Module module;

  public PresenterProvider(Module module) {
    this.module = module;
  }

  @Override
  public MsgNotificationV2Presenter get() {
    return providePresenter(module);
  }

  public static PresenterProvider create(Module module) {
    return new PresenterProvider(module);
  }

  public static MsgNotificationV2Presenter providePresenter(Module instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
