package server.handlers;

import com.google.gson.JsonObject;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.chatbase.manager.MsgServices: the user's clubs (collection "club", filled by a
 * test through the store) and the reports that an in-app push was shown (collection
 * "inapp_push_expose", one object per report).
 */
public final class MsgServicesHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/im/club/list", r -> ApiResponse.ok(store.page("club",
                        r.intParam("start", 0) / Math.max(1, r.intParam("num", 100)), r.intParam("num", 100))))
                .post("api/im/inapp_push/expose", this::expose);
    }

    private ApiResponse expose(ApiRequest request) {
        String msgId = request.param("msg_id");
        if (msgId == null || msgId.isEmpty()) {
            return ApiResponse.serverError(-1, "msg_id missing");
        }
        JsonObject report = obj("buz_tag", request.param("buz_tag"), "msg_id", msgId,
                "buz_category", request.intParam("buz_category", 0));
        store.put("inapp_push_expose", store.newId(), report);
        return done();
    }
}
