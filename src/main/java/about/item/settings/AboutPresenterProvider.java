/*
 * Dagger factory that builds an AboutPresenter through AboutPresenterModule. get defers to the
 * static providePresenter, which calls the module's presenter and throws if it returns null.
 * DaggerAboutComponent wraps the factory from create in DoubleCheck, so a component reuses its
 * first presenter.
 */
package about.item.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutPresenterProvider implements Factory<AboutPresenter> {
  public final AboutSettingsBuilder.AboutPresenterModule module;

  public AboutPresenterProvider(AboutSettingsBuilder.AboutPresenterModule module) {
    this.module = module;
  }

  @Override
  public AboutPresenter get() {
    return providePresenter(module);
  }

  public static AboutPresenterProvider create(AboutSettingsBuilder.AboutPresenterModule module) {
    return new AboutPresenterProvider(module);
  }

  public static AboutPresenter providePresenter(AboutSettingsBuilder.AboutPresenterModule instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
