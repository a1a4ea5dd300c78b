/*
 * Dagger factory that supplies the AboutItemStore from the module's provideInteractor method. A
 * null result is rejected with a NullPointerException carrying the given message.
 * DaggerAboutComponent wraps this factory in DoubleCheck, so the module is asked once per
 * component.
 */
package about.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutRepositoryFactory implements Factory<AboutItemStore> {
  public final AboutBuilder.AboutModule module;

  public AboutRepositoryFactory(AboutBuilder.AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutItemStore get() {
    return provideRepository(module);
  }

  public static AboutItemStore provideRepository(AboutBuilder.AboutModule instance) {
    return Preconditions.checkNotNull(instance.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AboutRepositoryFactory create(AboutBuilder.AboutModule module) {
    return new AboutRepositoryFactory(module);
  }
}
