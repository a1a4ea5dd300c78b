package server.handlers;

import com.google.gson.JsonObject;

import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.login.services.LoginServices: whether a logged-in user is asked to pick the tags
 * to follow. The collection "follow_tag_guides" keys a session id (the request's sid) to the
 * guide's experiment ({"exp_close_position","exp_least_chosen"}); a user whose session has one
 * is shown the guide (show_tag_guide), any other is not.
 */
public final class LoginFollowTagHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/user/follow_tag/config", r -> {
            String sid = r.param("sid");
            JsonObject guide = sid == null ? null : store.get("follow_tag_guides", sid);
            JsonObject answer = guide != null ? guide.deepCopy() : new JsonObject();
            answer.addProperty("show_tag_guide", guide != null);
            return ApiResponse.ok(answer);
        });
    }
}
