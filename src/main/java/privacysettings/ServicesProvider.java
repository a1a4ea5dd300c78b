/*
 * Factory for UserServices, read from module.services() through provideServices(); a null result
 * throws NullPointerException. PrivacySettingsComponentImpl caches it and uses it only in
 * injectRepositoryMembers(), so the repository's services field gets the first instance the module
 * returned.
 */
package privacysettings;

import com.lorvodex.xhs.model.rest.UserServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesProvider implements Factory<UserServices> {
  public final PrivacySettingsBuilder.PrivacySettingsModule module;

  public ServicesProvider(PrivacySettingsBuilder.PrivacySettingsModule module) {
    this.module = module;
  }

  @Override
  public UserServices get() {
    return provideServices(module);
  }

  public static ServicesProvider create(PrivacySettingsBuilder.PrivacySettingsModule module) {
    return new ServicesProvider(module);
  }

  public static UserServices provideServices(
      PrivacySettingsBuilder.PrivacySettingsModule instance) {
    return Preconditions.checkNotNull(instance.services(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
