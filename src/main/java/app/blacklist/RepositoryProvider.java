/*
 * Dagger factory for the controller's BlackListRepository. provideRepository takes it from the
 * module's createInteractor method and rejects a null result with a NullPointerException, and get
 * calls it on each request.
 */
package app.blacklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProvider implements Factory<BlackListRepository> {
  public final BlackListBuilder.Module component;

  public RepositoryProvider(BlackListBuilder.Module module) {
    this.component = module;
  }

  public static BlackListRepository provideRepository(BlackListBuilder.Module module) {
    BlackListRepository createInteractor = module.createInteractor();
    Preconditions.checkNotNull(createInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return createInteractor;
  }

  public static RepositoryProvider create(BlackListBuilder.Module module) {
    return new RepositoryProvider(module);
  }

  @Override
  public BlackListRepository get() {
    return provideRepository(this.component);
  }
}
