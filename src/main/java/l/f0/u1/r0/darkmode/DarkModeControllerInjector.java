/*
 * Writes the activity straight into DarkModeController's public field; DarkModeComponentImpl calls
 * this after binding the presenter.
 */
package l.f0.u1.r0.darkmode;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.MembersInjector;

public final class DarkModeControllerInjector {
    public static void injectActivity(DarkModeController darkModeController, XhsActivity xhsActivity) {
        darkModeController.activity = xhsActivity;
    }
}
