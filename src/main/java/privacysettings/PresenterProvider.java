/*
 * Factory for PrivacySettingsPresenter that calls module.presenter() through the static
 * providePresenter() and throws NullPointerException if the module returns null. The component
 * caches the result, so injectController() always receives the first presenter built.
 */
package privacysettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<PrivacySettingsPresenter> {
  public final PrivacySettingsBuilder.PrivacySettingsModule module;

  public PresenterProvider(PrivacySettingsBuilder.PrivacySettingsModule module) {
    this.module = module;
  }

  @Override
  public PrivacySettingsPresenter get() {
    return providePresenter(module);
  }

  public static PresenterProvider create(PrivacySettingsBuilder.PrivacySettingsModule module) {
    return new PresenterProvider(module);
  }

  public static PrivacySettingsPresenter providePresenter(PrivacySettingsBuilder.PrivacySettingsModule instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
