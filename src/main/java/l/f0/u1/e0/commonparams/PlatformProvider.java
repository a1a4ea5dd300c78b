/*
 * Supplies the constant android for the platform parameter; unlike most providers here, it reads
 * no app or device state.
 */
package l.f0.u1.e0.commonparams;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlatformProvider extends Lambda<String> implements Function0<String> {
    public static final PlatformProvider INSTANCE = new PlatformProvider();

    public PlatformProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "android";
    }
}
