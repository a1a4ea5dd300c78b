/*
 * A one-argument function object that writes the captured string into a ContentInfo.Builder's
 * content. The generic invoke casts its argument, so any other type throws ClassCastException, and
 * it returns Unit.
 */
package webview.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracking.proto.model.events.ContentInfo;

public final class QrContentSetter extends Lambda implements Function1 {
    public final String content;

    public QrContentSetter(String str) {
        super(1);
        this.content = str;
    }

    @Override
    public Object invoke(Object o) {
        invoke((ContentInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ContentInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setContent(this.content);
    }
}
