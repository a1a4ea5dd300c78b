/*
 * A one-argument Kotlin function that maps an IpPortItem to its IP string. The INSTANCE singleton
 * is stateless and can be reused.
 */
package longlink.config;

import app.core.dns.model.IpPortItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IpStringMapper extends Lambda<CharSequence> implements Function1<IpPortItem, CharSequence> {
    public static final IpStringMapper INSTANCE = new IpStringMapper();

    public IpStringMapper() {
        super(1);
    }

    @Override
    public final CharSequence invoke(IpPortItem ipPortItem) {
        // A null item or a null IP yields an empty string rather than null, so callers always get
        // text.
        if (ipPortItem == null || ipPortItem.getStrIp() == null) {
            return "";
        }
        String strIp = ipPortItem.getStrIp();
        Intrinsics.checkExpressionValueIsNotNull((Object) strIp, "ipPortItem.strIp");
        return strIp;
    }
}
