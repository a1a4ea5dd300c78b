/*
 * Factory for the screen's PrivacySettingsRepository, taken from module.createInteractor() through
 * provideRepository(); a null result throws NullPointerException. Because the component caches it,
 * one instance is injected into the controller, returned by repository(), and given UserServices
 * by inject(repository).
 */
package privacysettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProvider implements Factory<PrivacySettingsRepository> {
  public final PrivacySettingsBuilder.PrivacySettingsModule module;

  public RepositoryProvider(PrivacySettingsBuilder.PrivacySettingsModule module) {
    this.module = module;
  }

  @Override
  public PrivacySettingsRepository get() {
    return provideRepository(module);
  }

  public static RepositoryProvider create(
      PrivacySettingsBuilder.PrivacySettingsModule module) {
    return new RepositoryProvider(module);
  }

  public static PrivacySettingsRepository provideRepository(
      PrivacySettingsBuilder.PrivacySettingsModule instance) {
    return Preconditions.checkNotNull(instance.createInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
