/*
 * Supplies the ID of the default TimeZone, such as Europe/Paris, for the tz parameter, read anew
 * on every invoke.
 */
package l.f0.u1.e0.commonparams;

import java.util.TimeZone;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimeZoneProvider extends Lambda<String> implements Function0<String> {
    public static final TimeZoneProvider INSTANCE = new TimeZoneProvider();

    public TimeZoneProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        TimeZone timeZone = TimeZone.getDefault();
        return String.valueOf(timeZone.getID());
    }
}
