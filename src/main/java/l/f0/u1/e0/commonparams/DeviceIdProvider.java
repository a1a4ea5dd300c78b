/*
 * Supplies the global device id from DeviceUtil on every invoke; CommonParams maps it to the
 * deviceId request parameter.
 */
package l.f0.u1.e0.commonparams;

import app.util.DeviceUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceIdProvider extends Lambda<String> implements Function0<String> {
    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

    public DeviceIdProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return DeviceUtil.getDeviceIdGlobal();
    }
}
