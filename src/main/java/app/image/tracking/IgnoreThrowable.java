/*
 * Provides one shared one-argument function that swallows a throwable by returning null, for use
 * as the error handler given to runWithFallback.
 */
package app.image.tracking;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Ignores any throwable handed over by runWithFallback.
 */
public final class IgnoreThrowable extends Lambda<Void>
        implements Function1<Throwable, Void> {

    public static final IgnoreThrowable INSTANCE = new IgnoreThrowable();

    public IgnoreThrowable() {
        super(1);
    }

    /**
     * Throws on a null argument through the Kotlin null check; otherwise returns null.
     */
    public final Void toNull(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return null;
    }

    @Override
    public Void invoke(Throwable it) {
        return toNull(it);
    }
}
