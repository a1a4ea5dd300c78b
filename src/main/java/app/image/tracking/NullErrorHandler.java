/*
 * Implements a one-argument Kotlin function for errors: it throws if given null, and a
 * non-Throwable argument fails the cast, otherwise it always returns null.
 */
package app.image.tracking;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullErrorHandler extends Lambda implements Function1 {
    public static final NullErrorHandler INSTANCE = new NullErrorHandler();

    public NullErrorHandler() {
        super(1);
    }

    public final Void ignoreError(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return null;
    }

    @Override public Object invoke(Object object) {
        return ignoreError((Throwable) object);
    }
}
