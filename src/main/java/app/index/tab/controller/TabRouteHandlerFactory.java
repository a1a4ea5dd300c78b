/*
 * Adapts TabBarBuilder2.createRouteHandler() to Dagger's Factory. Each get() makes a new
 * TabRouteHandler with its own index subject, and a null return throws NullPointerException.
 * TabBarComponentImpl memoizes it with DoubleCheck, so a component's injects share one handler.
 */
package app.index.tab.controller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabRouteHandlerFactory implements Factory<TabRouteHandler> {

    private final TabBarBuilder2 module;

    public TabRouteHandlerFactory(TabBarBuilder2 module) {
        this.module = module;
    }

    public static TabRouteHandlerFactory create(TabBarBuilder2 module) {
        return new TabRouteHandlerFactory(module);
    }

    @Override
    public TabRouteHandler get() {
        return provideRouteHandler(module);
    }

    public static TabRouteHandler provideRouteHandler(TabBarBuilder2 instance) {
        return Preconditions.checkNotNull(
                instance.createRouteHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
