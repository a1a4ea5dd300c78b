/*
 * Supplies a device id held by SecurityInitializer, read on every invoke; CommonParams maps it to
 * device_fingerprint1, beside the token sent as device_fingerprint.
 */
package l.f0.u1.e0.commonparams;

import app.net.trace.SecurityInitializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FingerprintFallbackProvider extends Lambda<String> implements Function0<String> {
    public static final FingerprintFallbackProvider INSTANCE = new FingerprintFallbackProvider();

    public FingerprintFallbackProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return SecurityInitializer.INSTANCE.getShumeiDeviceId();
    }
}
