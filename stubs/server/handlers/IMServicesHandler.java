package server.handlers;

import server.ApiResponse;
import server.ServiceHandler;

/** com.lorvodex.xhs.model.rest.IMServices: image upload of chats; the bytes stay in memory. */
public final class IMServicesHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.post("api/1/pm/uploadimage", r -> {
            if (r.body.length == 0) {
                return ApiResponse.serverError(-1, "empty image");
            }
            String id = store.newId();
            store.set("image:" + id, r.body);
            return ApiResponse.ok(obj("url", "/images/" + id, "type", String.valueOf(r.param("type")),
                    "size", r.body.length));
        });
    }
}
