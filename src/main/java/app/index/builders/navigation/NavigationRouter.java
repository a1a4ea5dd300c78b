/*
 * Ties the navigation view, controller and injector together by passing them to BaseRouter; the
 * class adds no routing of its own.
 */
package app.index.builders.navigation;

import app.framework.BaseRouter;

import com.lorvodex.xhs.index.v2.navigation.NavigationController;
import com.lorvodex.xhs.index.v2.navigation.NavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationRouter extends BaseRouter<NavigationView, NavigationController, NavigationRouter, NavigationInjector> {
    public NavigationRouter(NavigationView navigationView, NavigationController navigationController, NavigationInjector navigationInjector) {
        // The null checks run only after the superclass constructor has received the arguments, so
        // BaseRouter sees them before any rejection.
        super(navigationView, navigationController, navigationInjector);
        Intrinsics.checkParameterIsNotNull(navigationView, "view");
        Intrinsics.checkParameterIsNotNull(navigationController, "controller");
        Intrinsics.checkParameterIsNotNull(navigationInjector, "component");
    }
}
