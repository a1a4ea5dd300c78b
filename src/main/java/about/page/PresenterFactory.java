/*
 * Dagger factory that supplies the AboutPresenter from the module's presenter method and rejects a
 * null result. DaggerAboutComponent calls providePresenter directly on each controller injection.
 */
package about.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<AboutPresenter> {
  public final AboutBuilder.AboutModule module;

  public PresenterFactory(AboutBuilder.AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutPresenter get() {
    return providePresenter(module);
  }

  public static AboutPresenter providePresenter(AboutBuilder.AboutModule instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
