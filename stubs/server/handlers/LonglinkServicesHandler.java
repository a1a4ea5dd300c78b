package server.handlers;

import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.xhs.net.longlink.LonglinkServices: the long-link address list (octopus DNS). Its
 * "china" and "out" lists hold the long-link server's host:port, set with {@link #setAddress}.
 */
public final class LonglinkServicesHandler extends ServiceHandler {

    /** Makes the server hand out this long-link address (e.g. "127.0.0.1:PORT"). */
    public static void setAddress(server.Store store, String hostAndPort) {
        store.set("longlink_address", hostAndPort);
    }

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v2/system_service/octopus_dns", r -> {
            String address = store.value("longlink_address", null);
            String[] list = address == null ? new String[0] : new String[]{address};
            return ApiResponse.ok(obj("china", list, "out", list));
        });
    }
}
