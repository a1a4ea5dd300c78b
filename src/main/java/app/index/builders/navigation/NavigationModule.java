/*
 * Holds the navigation view and controller for the component and supplies a presenter built on
 * that view.
 */
package app.index.builders.navigation;

import app.framework.arch.BaseModule;

import com.lorvodex.xhs.index.v2.navigation.NavigationController;
import com.lorvodex.xhs.index.v2.navigation.NavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationModule extends BaseModule<NavigationView, NavigationController> {
    /**
     * Creates a new presenter on every call, and each presenter's constructor at once initialises
     * and pads the view's header.
     */
    public final NavigationPresenter presenter() {
        return new NavigationPresenter(getView());
    }

    public NavigationModule(NavigationView navigationView, NavigationController navigationController) {
        super(navigationView, navigationController);
        Intrinsics.checkParameterIsNotNull(navigationView, "view");
        Intrinsics.checkParameterIsNotNull(navigationController, "controller");
    }
}
