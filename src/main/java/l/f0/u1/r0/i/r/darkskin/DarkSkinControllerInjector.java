/*
 * Static setters that the component uses to store the activity and the theme-change subject into a
 * controller's public fields, with no checks of their own.
 */
package l.f0.u1.r0.i.r.darkskin;

import com.lorvodex.foundation.framework.v2.XhsActivity;

public final class DarkSkinControllerInjector {
    public static void injectActivity(DarkSkinController instance, XhsActivity xhsActivity) {
        instance.activity = xhsActivity;
    }

    public static void injectThemeChanges(DarkSkinController instance, io.reactivex.subjects.PublishSubject<Boolean> themeChanges) {
        instance.themeChanges = themeChanges;
    }
}
