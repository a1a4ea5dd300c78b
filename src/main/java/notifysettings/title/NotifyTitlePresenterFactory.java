/*
 * Factory for the title presenter. get() and the static providePresenter() both call
 * module.presenter() and turn a null result into a NullPointerException with the given message.
 * Nothing is cached here; NotifyTitleComponent wraps the result of create() in DoubleCheck for
 * that.
 */
package notifysettings.title;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotifyTitlePresenterFactory implements Factory<NotifyTitlePresenter> {
  public final NotifyTitleBuilder.NotifyTitleModule module;

  public NotifyTitlePresenterFactory(NotifyTitleBuilder.NotifyTitleModule module) {
    this.module = module;
  }

  @Override
  public NotifyTitlePresenter get() {
    return providePresenter(module);
  }

  public static NotifyTitlePresenterFactory create(
      NotifyTitleBuilder.NotifyTitleModule module) {
    return new NotifyTitlePresenterFactory(module);
  }

  public static NotifyTitlePresenter providePresenter(NotifyTitleBuilder.NotifyTitleModule instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
