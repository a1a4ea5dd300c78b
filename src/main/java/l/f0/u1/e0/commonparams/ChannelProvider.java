/*
 * Supplies the app's distribution channel, read through ChannelUtils from the application object
 * on every invoke, as the channel entry of the common parameter map.
 */
package l.f0.u1.e0.commonparams;

import com.lorvodex.utils.XYUtilsCenter;

import app.util.ChannelUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelProvider extends Lambda<String> implements Function0<String> {
    public static final ChannelProvider INSTANCE = new ChannelProvider();

    public ChannelProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return ChannelUtils.getChannel(XYUtilsCenter.getApplication());
    }
}
