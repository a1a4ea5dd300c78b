/*
 * Supplies the NotifySettingsRepository for the notification settings graph by reading it from
 * NotifySettingsModule. A null repository throws a NullPointerException.
 */
package notifysettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotifyRepositoryProvider implements Factory<NotifySettingsRepository> {
    public final NotifySettingsBuilder.NotifySettingsModule dependencies;

    public NotifyRepositoryProvider(NotifySettingsBuilder.NotifySettingsModule dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public NotifySettingsRepository get() {
        return provideRepository(this.dependencies);
    }

    /**
     * The component wraps this in DoubleCheck. As a result, the controller's repository field and
     * notifySettingsRepository() share the one instance the module returned first.
     */
    public static NotifySettingsRepository provideRepository(NotifySettingsBuilder.NotifySettingsModule instance) {
        NotifySettingsRepository notifySettingsRepository = (NotifySettingsRepository) Preconditions.checkNotNull(instance.repository(), "Cannot return null from a non-@Nullable @Provides method");
        return notifySettingsRepository;
    }

    public static NotifyRepositoryProvider create(NotifySettingsBuilder.NotifySettingsModule dependencies) {
        return new NotifyRepositoryProvider(dependencies);
    }
}
