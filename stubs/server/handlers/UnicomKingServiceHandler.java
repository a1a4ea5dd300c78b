package server.handlers;

import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.xhs.splash.utils.UnicomKingService: which carrier package the network is. The
 * store value "network_source" answers (0 = none until a test sets it).
 */
public final class UnicomKingServiceHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/system_service/network_identify", r -> {
            if (r.param("network_type") == null) {
                return ApiResponse.serverError(-1, "network_type missing");
            }
            return ApiResponse.ok(obj("network_source", store.value("network_source", 0)));
        });
    }
}
