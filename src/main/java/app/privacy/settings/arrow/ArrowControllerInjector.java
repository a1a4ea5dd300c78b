/*
 * Sets the controller's activity field; the component calls this during injection, right after
 * setting the presenter.
 */
package app.privacy.settings.arrow;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.MembersInjector;

public final class ArrowControllerInjector {
    public static void injectActivity(ArrowController arrowController, XhsActivity xhsActivity) {
        arrowController.activity = xhsActivity;
    }
}
