/*
 * Dagger factory for UserServices. provideUserServices reads the module's getUserServices and
 * throws a NullPointerException with the given message on null, so the repository is never
 * injected with a null service.
 */
package app.blacklist;

import com.lorvodex.xhs.model.rest.UserServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserServicesProvider implements Factory<UserServices> {
  public final BlackListBuilder.Module component;

  public UserServicesProvider(BlackListBuilder.Module module) {
    this.component = module;
  }

  public static UserServicesProvider create(BlackListBuilder.Module module) {
    return new UserServicesProvider(module);
  }

  public static UserServices provideUserServices(BlackListBuilder.Module module) {
    UserServices userServices = module.getUserServices();
    Preconditions.checkNotNull(userServices, "Cannot return null from a non-@Nullable @Provides method");
    return userServices;
  }

  @Override
  public UserServices get() {
    return provideUserServices(this.component);
  }
}
