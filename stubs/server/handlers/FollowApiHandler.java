package server.handlers;

import com.google.gson.JsonObject;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * app.core.follow.FollowApi.Service: following and unfollowing a user (oid). The followed users
 * are "user:ME:followings" (ME the logged-in "account", as UserServices lists them), and the user
 * shows the new state (fstatus) wherever the server hands it out: "users" and the new-followers
 * box "message:connections".
 */
public final class FollowApiHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.post("api/sns/v1/user/follow", r -> follow(r, true))
                .post("api/sns/v1/user/unfollow", r -> follow(r, false));
    }

    private ApiResponse follow(ApiRequest request, boolean follow) {
        String oid = request.param("oid");
        if (oid == null || oid.isEmpty()) {
            return ApiResponse.serverError(-1, "oid is empty");
        }
        JsonObject account = store.value("account", null);
        String followings = "user:" + (account != null ? account.get("userid").getAsString() : "") + ":followings";
        String status = follow ? "follows" : "none";
        JsonObject user = store.get(UserServicesHandler.USERS, oid);
        if (follow) {
            store.put(followings, oid, user != null ? user : obj("userid", oid));
        } else {
            store.remove(followings, oid);
        }
        if (user != null) {
            user.addProperty("fstatus", status);
        }
        for (JsonObject message : store.list("message:connections")) {
            JsonObject sender = message.has("user") ? message.getAsJsonObject("user") : null;
            if (sender != null && (oid.equals(idOf(sender, "userid")) || oid.equals(idOf(sender, "id")))) {
                sender.addProperty("fstatus", status);
            }
        }
        return done();
    }

    /** A user object names its user by id or userid (the app reads either). */
    private static String idOf(JsonObject user, String name) {
        return user.has(name) ? user.get(name).getAsString() : null;
    }
}
