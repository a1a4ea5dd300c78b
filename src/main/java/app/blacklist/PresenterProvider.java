/*
 * Dagger factory that supplies the presenter built by BlackListBuilder.Module. get calls the
 * static providePresenter, which throws a NullPointerException with the given message when the
 * module's presenter method returns null.
 */
package app.blacklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<BlackListPresenter> {
  public final BlackListBuilder.Module component;

  public PresenterProvider(BlackListBuilder.Module module) {
    this.component = module;
  }

  public static PresenterProvider create(BlackListBuilder.Module module) {
    return new PresenterProvider(module);
  }

  public static BlackListPresenter providePresenter(BlackListBuilder.Module module) {
    BlackListPresenter presenter = module.presenter();
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public BlackListPresenter get() {
    return providePresenter(this.component);
  }
}
