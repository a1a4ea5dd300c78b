/*
 * Provides a static accessor that obtains the PayServices API object from XhsApi.getApi on each
 * call.
 */
package pay.order;

import com.lorvodex.net.api.XhsApi;
import com.lorvodex.xhs.pay.lib.net.PayServices;

public final class PayServicesKt {
    static {
        new PayServicesKt();
    }

    public static final PayServices getPayServices() {
        return XhsApi.getApi(PayServices.class);
    }
}
