/*
 * A one-argument function object that sets the captured ModeType on a Mode2.ModeBuilder, used by
 * QrScanTracker for the mode step; the generic invoke casts its argument, delegates and returns
 * Unit.
 */
package webview.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.Mode2;
import app.proto.model.ModeType;

public final class QrResultTypeSetter extends Lambda implements Function1 {
    public final ModeType modeType;

    public QrResultTypeSetter(ModeType modeType) {
        super(1);
        this.modeType = modeType;
    }

    public final void invoke(Mode2.ModeBuilder modeBuilder) {
        Intrinsics.checkParameterIsNotNull(modeBuilder, "$receiver");
        modeBuilder.setMode(this.modeType);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Mode2.ModeBuilder) o);
        return Unit.INSTANCE;
    }
}
