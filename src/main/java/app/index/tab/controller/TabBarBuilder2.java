/*
 * Dagger module for the tab bar, built on a TabBarView and its IndexTabController, both checked
 * non-null after the superclass constructor runs. Each @Provides method returns a new object per
 * call: a presenter on the view, a PublishSubject of tab bar events, or a TabRouteHandler.
 * TabBarComponentImpl memoizes all three with DoubleCheck.
 */
package app.index.tab.controller;

import com.lorvodex.xhs.index.v2.tabbar.TabBarView;

import app.framework.ViewControllerBuilder;
import app.tabbar.TabBarEvents.TabBarEvent;
import dagger.Provides;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class TabBarBuilder2 extends ViewControllerBuilder<TabBarView, IndexTabController> {

    public TabBarBuilder2(TabBarView view, IndexTabController controller) {
        super(view, controller);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
    }

    @Provides
    public final TabBarPresenter presenter() {
        return new TabBarPresenter(getView());
    }

    @Provides
    public final PublishSubject<TabBarEvent> createEventSubject() {
        PublishSubject<TabBarEvent> create = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create()");
        return create;
    }

    @Provides
    public final TabRouteHandler createRouteHandler() {
        return new TabRouteHandler();
    }

}
