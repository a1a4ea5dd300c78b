/*
 * Tracking callback that sets the caller-given page instance on a PageEvent builder;
 * trackPageAction creates one per call with its own page argument.
 */
package tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.PageEvent;
import app.proto.model.PageInstance;

final class SetPageInstance extends Lambda implements Function1 {
    private final PageInstance pageInstance;

    SetPageInstance(PageInstance pageInstance) {
        super(1);
        this.pageInstance = pageInstance;
    }

    @Override
    public Object invoke(Object o) {
        invoke((PageEvent.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEvent.Builder builder) {
        // A null builder throws before the page is set.
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPageInstance(pageInstance);
    }
}
