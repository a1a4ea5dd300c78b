/*
 * Supplies the fixed version name 6.70.0 for the versionName parameter; unlike BuildProvider, it
 * does not query the installed package.
 */
package l.f0.u1.e0.commonparams;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VersionNameProvider extends Lambda<String> implements Function0<String> {
    public static final VersionNameProvider INSTANCE = new VersionNameProvider();

    public VersionNameProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "6.70.0";
    }
}
