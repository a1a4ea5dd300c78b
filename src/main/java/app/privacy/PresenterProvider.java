/*
 * Dagger factory that supplies the PrivacyPolicyPresenter from DialogModule.presenter() and
 * rejects a null result. Wrapped in DoubleCheck, it yields one presenter per component.
 */
package app.privacy;

import app.privacy.PrivacyPolicyBuilder.DialogModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<PrivacyPolicyPresenter> {
  public final DialogModule module;

  public PresenterProvider(DialogModule module) {
    this.module = module;
  }

  @Override
  public PrivacyPolicyPresenter get() {
    return providePresenter(module);
  }

  public static PresenterProvider create(DialogModule module) {
    return new PresenterProvider(module);
  }

  public static PrivacyPolicyPresenter providePresenter(DialogModule instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
