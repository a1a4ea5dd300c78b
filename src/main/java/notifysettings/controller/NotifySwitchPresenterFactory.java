/*
 * Dagger factory that produces a NotifySwitchPresenter by calling the module's presenter method.
 * get delegates to the static providePresenter, which throws NullPointerException if presenter
 * returns null.
 */
package notifysettings.controller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotifySwitchPresenterFactory implements Factory<NotifySwitchPresenter> {
  public final NotifySwitchBuilder.NotifySwitchModule module;

  public NotifySwitchPresenterFactory(NotifySwitchBuilder.NotifySwitchModule module) {
    this.module = module;
  }

  @Override
  public NotifySwitchPresenter get() {
    return providePresenter(module);
  }

  public static NotifySwitchPresenterFactory create(NotifySwitchBuilder.NotifySwitchModule module) {
    return new NotifySwitchPresenterFactory(module);
  }

  public static NotifySwitchPresenter providePresenter(NotifySwitchBuilder.NotifySwitchModule instance) {
    // Nothing is cached here, so each get builds a new presenter; the DoubleCheck in the component
    // limits this to one per component.
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
