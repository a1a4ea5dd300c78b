package server.handlers;

import server.ApiResponse;
import server.ServiceHandler;

/**
 * The file upload server of com.lorvodex.uploader.api (RobusterClient, SimpleFileUploader): a
 * file is put to the base URL under its id; the collection "uploads" keeps each one's business
 * ("biz" header) and size, and the raw bytes stay in the received request. An empty file is
 * refused.
 */
public final class FileUploadHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.put("{fileId}", r -> {
            if (r.body.length == 0) {
                return ApiResponse.status(400, "");
            }
            store.put("uploads", r.pathParams.get("fileId"), obj("biz", r.header("biz"), "size", r.body.length));
            return ApiResponse.status(200, "");
        });
    }
}
