/*
 * Reads the NotifySettingsViewHolder from the module on every call, with no caching. It throws a
 * NullPointerException with a fixed message when the module returns null.
 */
package notifysettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotifyPresenterProvider {
    public static NotifySettingsViewHolder providePresenter(NotifySettingsBuilder.NotifySettingsModule instance) {
        NotifySettingsViewHolder notifySettingsViewHolder = (NotifySettingsViewHolder) Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
        return notifySettingsViewHolder;
    }
}
