/*
 * Supplies the fingerprint held by SecurityInitializer on every invoke; CommonParams maps it to
 * the fid request parameter.
 */
package l.f0.u1.e0.commonparams;

import app.net.trace.SecurityInitializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FidProvider extends Lambda<String> implements Function0<String> {
    public static final FidProvider INSTANCE = new FidProvider();

    public FidProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return SecurityInitializer.INSTANCE.getFingerprint();
    }
}
