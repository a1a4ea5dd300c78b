/*
 * Assigns the given UserServices to the repository's userServices field, the only member this
 * injector fills.
 */
package notifysettings;

import com.lorvodex.xhs.model.rest.UserServices;

import dagger.MembersInjector;

public final class NotifySettingsMembersInjector {
    public static void injectUserServices(NotifySettingsRepository instance, UserServices userServices) {
        instance.userServices = userServices;
    }
}
