/*
 * Supplies FeatureSwitch.getTimestamp() as text for the t parameter, converted with String.valueOf
 * each time the supplier is invoked.
 */
package l.f0.u1.e0.commonparams;

import app.config.FeatureSwitch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimestampProvider extends Lambda<String> implements Function0<String> {
    public static final TimestampProvider INSTANCE = new TimestampProvider();

    public TimestampProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return String.valueOf(FeatureSwitch.getTimestamp());
    }
}
