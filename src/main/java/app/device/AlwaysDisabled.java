/*
 * Zero-argument Kotlin function object whose invoke always returns false. It works as a gate that
 * never opens, shared through one INSTANCE.
 */
package app.device;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysDisabled extends Lambda implements Function0 {
    public static final AlwaysDisabled INSTANCE = new AlwaysDisabled();

    public AlwaysDisabled() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
