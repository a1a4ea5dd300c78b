/*
 * Supplies the XhsActivity held by a DarkModeModule to the dark-mode component. get() defers to
 * the static provideActivity, so each call asks the module again; DarkModeComponentImpl wraps this
 * factory so that only the first result is kept.
 */
package l.f0.u1.r0.darkmode;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DarkModeActivityProvider implements Factory<XhsActivity> {
    public final DarkModeBuilder.DarkModeModule component;

    public DarkModeActivityProvider(DarkModeBuilder.DarkModeModule darkModeModule) {
        this.component = darkModeModule;
    }

    public static XhsActivity provideActivity(DarkModeBuilder.DarkModeModule darkModeModule) {
        XhsActivity activity = darkModeModule.activity();
        // A null activity from the module fails here with this message, instead of later inside
        // the controller.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    public static DarkModeActivityProvider create(DarkModeBuilder.DarkModeModule darkModeModule) {
        return new DarkModeActivityProvider(darkModeModule);
    }

    @Override
    public XhsActivity get() {
        return provideActivity(this.component);
    }
}
