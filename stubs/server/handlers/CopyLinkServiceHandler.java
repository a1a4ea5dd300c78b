package server.handlers;

import com.google.gson.JsonObject;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.xhs.copylink.CopyLinkService: what a copied share text stands for. The collection
 * "share_codes" keys the known texts to their share info (type "note" or "view", id, note_info,
 * note_user_info, sharer_user_info, view_info, from_user_id); any other text is no share link and
 * gets an empty type.
 */
public final class CopyLinkServiceHandler extends ServiceHandler {

    static final String SHARE_CODES = "share_codes";

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/share/code", this::queryShareCode);
    }

    private ApiResponse queryShareCode(ApiRequest request) {
        String code = request.param("code");
        if (code == null || code.isEmpty()) {
            return ApiResponse.serverError(-1, "no code");
        }
        JsonObject info = store.get(SHARE_CODES, code);
        return ApiResponse.ok(info != null ? info : obj("type", "", "id", ""));
    }
}
