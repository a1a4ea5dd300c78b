/*
 * Supplies the launch id from LaunchIdHolder as text for the launch_id parameter, converting it
 * with String.valueOf on every invoke.
 */
package l.f0.u1.e0.commonparams;

import app.base.apm.launch.LaunchIdHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchIdProvider extends Lambda<String> implements Function0<String> {
    public static final LaunchIdProvider INSTANCE = new LaunchIdProvider();

    public LaunchIdProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return String.valueOf(LaunchIdHolder.getLaunchId());
    }
}
