package server.handlers;

import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.xhs.utils.xhslog.UploadLogService: log upload acknowledgements. This service is on
 * another domain and answers without the envelope ({"result","data","errMessage"}); its full URLs
 * reach this server only when their host is mapped here.
 */
public final class UploadLogServiceHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.post("api/infra/log/upload", r -> {
            String token = r.param("token");
            if (token == null || r.param("cdnUrl") == null) {
                return ApiResponse.plain(obj("result", -1, "data", 0, "errMessage", "token or cdnUrl missing"));
            }
            store.put("log_uploads", token, obj("cdnUrl", r.param("cdnUrl"), "completed", false));
            return ApiResponse.plain(obj("result", 0, "data", System.currentTimeMillis(), "errMessage", ""));
        })
                .post("api/infra/log/ackCompleted", r -> {
                    com.google.gson.JsonObject upload = store.get("log_uploads", BoardServicesHandler.orEmpty(r.param("token")));
                    if (upload == null) {
                        return ApiResponse.plain(obj("result", -1, "data", 0, "errMessage", "unknown token"));
                    }
                    upload.addProperty("completed", true);
                    return ApiResponse.plain(obj("result", 0, "data", System.currentTimeMillis(), "errMessage", ""));
                });
    }
}
