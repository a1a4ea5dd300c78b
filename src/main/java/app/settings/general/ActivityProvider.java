/*
 * Supplies the hosting XhsActivity to the general settings graph by asking the
 * GeneralSettingsRouter for it. The component wraps create(...) in a caching provider, so the
 * router is normally asked only once.
 */
package app.settings.general;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<XhsActivity> {
    public final GeneralSettingsBuilder.GeneralSettingsRouter dependencies;

    public ActivityProvider(GeneralSettingsBuilder.GeneralSettingsRouter dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public XhsActivity get() {
        return provideActivity(this.dependencies);
    }

    public static XhsActivity provideActivity(GeneralSettingsBuilder.GeneralSettingsRouter instance) {
        // checkNotNull throws a NullPointerException with this message, so a null activity never
        // reaches an injected field.
        XhsActivity activity = (XhsActivity) Preconditions.checkNotNull((Object) instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    public static ActivityProvider create(GeneralSettingsBuilder.GeneralSettingsRouter dependencies) {
        return new ActivityProvider(dependencies);
    }
}
