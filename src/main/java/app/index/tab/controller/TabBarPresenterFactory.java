/*
 * Adapts TabBarBuilder2.presenter() to Dagger's Factory. Each get() makes a new TabBarPresenter
 * and throws NullPointerException with a fixed message on null. TabBarComponentImpl wraps it in
 * DoubleCheck, so it runs once per component.
 */
package app.index.tab.controller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabBarPresenterFactory implements Factory<TabBarPresenter> {

    private final TabBarBuilder2 module;

    public TabBarPresenterFactory(TabBarBuilder2 module) {
        this.module = module;
    }

    public static TabBarPresenterFactory create(TabBarBuilder2 module) {
        return new TabBarPresenterFactory(module);
    }

    @Override
    public TabBarPresenter get() {
        return providePresenter(module);
    }

    public static TabBarPresenter providePresenter(TabBarBuilder2 instance) {
        return Preconditions.checkNotNull(
                instance.presenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
