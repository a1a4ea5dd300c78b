/*
 * A stateless one-argument function that marks a PageEvent builder with the menu_view page
 * instance; TabRegistry passes its INSTANCE to ShareSheetBuilder.setPageEvent.
 */
package app.index.builders.navigation;

import app.proto.model.PageEvent;
import app.proto.model.PageInstance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuViewConfigurator extends Lambda
        implements Function1 {
    public static final MenuViewConfigurator INSTANCE = new MenuViewConfigurator();

    public MenuViewConfigurator() {
        super(1);
    }

    /**
     * Casts the argument to PageEvent.Builder, so an argument of any other type throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
       invoke((PageEvent.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEvent.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPageInstance(PageInstance.menu_view);
    }
}
