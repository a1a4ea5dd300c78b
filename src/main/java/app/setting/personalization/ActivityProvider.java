/*
 * Dagger factory that supplies the XhsActivity for the personalization screen by asking the scope
 * module for it on each get call. The component wraps it in DoubleCheck, so the module is asked
 * only once per component.
 */
package app.setting.personalization;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<XhsActivity> {
    public final PersonalizationSettingBuilder.PersonalizationSettingScope module;

    public ActivityProvider(PersonalizationSettingBuilder.PersonalizationSettingScope module) {
        this.module = module;
    }

    public static ActivityProvider create(PersonalizationSettingBuilder.PersonalizationSettingScope module) {
        return new ActivityProvider(module);
    }

    public static XhsActivity provideActivity(PersonalizationSettingBuilder.PersonalizationSettingScope module) {
        XhsActivity activity = module.activity();
        // A null activity from the scope fails here with a NullPointerException instead of being
        // injected as null.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    @Override // javax.inject.Provider
    public XhsActivity get() {
        return provideActivity(this.module);
    }
}
