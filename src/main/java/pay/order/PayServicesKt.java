package pay.order;

import com.app.net.api.ServiceCreator;
import com.lorvodex.xhs.pay.lib.net.PayServices;

public final class PayServicesKt {
    static {
        new PayServicesKt();
    }

    /**
     * Each call asks ServiceCreator for a PayServices; this class caches nothing.
     */
    public static final PayServices getPayServices() {
        return (PayServices) ServiceCreator.create(PayServices.class);
    }
}
