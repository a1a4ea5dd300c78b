/*
 * Writes the repository's services field directly.
 * PrivacySettingsComponentImpl.injectRepositoryMembers() calls it with the cached UserServices.
 */
package privacysettings;

import com.lorvodex.xhs.model.rest.UserServices;

import dagger.MembersInjector;

public final class PrivacyRepositoryMembersInjector {
  public static void injectServices(PrivacySettingsRepository instance, UserServices services) {
    instance.services = services;
  }
}
