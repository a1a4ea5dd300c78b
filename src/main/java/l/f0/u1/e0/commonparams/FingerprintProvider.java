/*
 * Supplies a token held by SecurityInitializer, read on every invoke; CommonParams maps it to
 * device_fingerprint, while a separate device id goes under device_fingerprint1.
 */
package l.f0.u1.e0.commonparams;

import app.net.trace.SecurityInitializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FingerprintProvider extends Lambda<String> implements Function0<String> {
    public static final FingerprintProvider INSTANCE = new FingerprintProvider();

    public FingerprintProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return SecurityInitializer.INSTANCE.getShumeiToken();
    }
}
