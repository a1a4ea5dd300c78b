package server.handlers;

import com.google.gson.JsonObject;

import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.models.services.CommonUserService: the guide the profile tab shows over the post
 * button. The guide is the value "guide_popup" ({"title","subtitle","image","link","template",
 * "params"}); while none is set the answer is an empty guide.
 */
public final class CommonUserServiceHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/user/profile/guide_popup", r -> ApiResponse.ok(store.value("guide_popup", new JsonObject())));
    }
}
