/*
 * Router that joins the tab bar view, controller and component through BaseRouter. Each argument
 * must be non-null, and the checks run after the superclass constructor.
 */
package app.index.tab.controller;

import com.lorvodex.xhs.index.v2.tabbar.TabBarView;

import app.framework.BaseRouter;
import kotlin.jvm.internal.Intrinsics;

public final class TabBarRouter extends BaseRouter<TabBarView, IndexTabController, TabBarRouter, TabBarComponent> {


    public TabBarRouter(TabBarView view, IndexTabController controller, TabBarComponent component) {
        super(view, controller, component);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }

}
