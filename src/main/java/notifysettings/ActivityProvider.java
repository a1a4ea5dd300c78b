/*
 * Supplies the hosting XhsActivity to the notification settings graph by reading it from
 * NotifySettingsModule.
 */
package notifysettings;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<XhsActivity> {
    public final NotifySettingsBuilder.NotifySettingsModule dependencies;

    public ActivityProvider(NotifySettingsBuilder.NotifySettingsModule dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public XhsActivity get() {
        return provideActivity(this.dependencies);
    }

    public static XhsActivity provideActivity(NotifySettingsBuilder.NotifySettingsModule instance) {
        // A null activity from the module throws here, so controller fields are never left null.
        // The component wraps create(...) in DoubleCheck, so this runs at most once per component.
        XhsActivity activity = (XhsActivity) Preconditions.checkNotNull((Object) instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    public static ActivityProvider create(NotifySettingsBuilder.NotifySettingsModule dependencies) {
        return new ActivityProvider(dependencies);
    }
}
