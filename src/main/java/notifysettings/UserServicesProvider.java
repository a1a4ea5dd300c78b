/*
 * Supplies UserServices to the notification settings graph by reading it from
 * NotifySettingsModule. The component uses it only to fill a repository during injectRepository.
 */
package notifysettings;

import com.lorvodex.xhs.model.rest.UserServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserServicesProvider implements Factory<UserServices> {
    public final NotifySettingsBuilder.NotifySettingsModule dependencies;

    public UserServicesProvider(NotifySettingsBuilder.NotifySettingsModule dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public UserServices get() {
        return provideUserServices(this.dependencies);
    }

    public static UserServices provideUserServices(NotifySettingsBuilder.NotifySettingsModule instance) {
        // A null from the module throws here. DoubleCheck caching means every repository injected
        // by one component receives the same UserServices.
        UserServices userServices = (UserServices) Preconditions.checkNotNull(instance.userServices(), "Cannot return null from a non-@Nullable @Provides method");
        return userServices;
    }

    public static UserServicesProvider create(NotifySettingsBuilder.NotifySettingsModule dependencies) {
        return new UserServicesProvider(dependencies);
    }
}
