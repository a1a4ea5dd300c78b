/*
 * A one-argument function object that sets the captured PageInstance on a PageEvent.Builder.
 * QrScanTracker supplies it as the page step of each scan-result event, and the generic invoke
 * casts, delegates and returns Unit.
 */
package webview.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.PageEvent;
import app.proto.model.PageInstance;

public final class QrPageTypeSetter extends Lambda implements Function1 {
    public final PageInstance pageInstance;

    public QrPageTypeSetter(PageInstance pageInstance) {
        super(1);
        this.pageInstance = pageInstance;
    }

    @Override
    public Object invoke(Object o) {
        invoke((PageEvent.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEvent.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPageInstance(this.pageInstance);
    }
}
