package server.handlers;

import server.ApiResponse;
import server.ServiceHandler;

/** com.lorvodex.xhs.preview.PreviewService: switches the store preview mode on or off. */
public final class PreviewServiceHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.post("api/store/tools/preview", r -> {
            String action = r.param("action");
            if (action == null) {
                return ApiResponse.serverError(-1, "action missing");
            }
            store.set("preview_mode", action);
            return ApiResponse.ok(obj("msg", "preview " + action));
        });
    }
}
