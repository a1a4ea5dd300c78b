/*
 * Static helpers that write injected values straight into NavigationController fields;
 * NavigationComponent.injectMembers calls them after it binds the presenter.
 */
package app.index.builders.navigation;

import app.messages.AlphaSettings;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.index.v2.navigation.NavigationController;

import dagger.MembersInjector;

public final class NavigationControllerInjector {
    public static void injectActivity(NavigationController navigationController, XhsActivity xhsActivity) {
        navigationController.activity = xhsActivity;
    }

    /**
     * The AlphaSettings value is stored in the controller's cacheStore field.
     */
    public static void injectAbTestHelper(NavigationController navigationController, AlphaSettings alphaSettings) {
        navigationController.cacheStore = alphaSettings;
    }
}
