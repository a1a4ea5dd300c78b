package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.xhs.model.rest.UserServices: recent @ users, friends from contacts and weibo,
 * the block list, privacy settings, followings, phone binding and push switches. Users live in
 * the collection "users"; "user:ID:followings" and "blocked" list user ids; "push_switches" holds
 * the switch groups ({"group_name","switches":[{"switch_id","switch_name","status"}]}).
 */
public final class UserServicesHandler extends ServiceHandler {

    static final String USERS = "users";

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/user/at/recent", r -> ApiResponse.ok(store.list("recent_at")))
                .get("api/sns/v1/recommend/user/contacts", r -> ApiResponse.ok(store.page("contacts", r.intParam("page", 0), 20)))
                .get("api/sns/v2/recommend/user/weibo", r -> ApiResponse.ok(store.page("weibo_friends", r.intParam("page", 0), 20)))
                .get("api/sns/v1/recommend/user/weibo/sync", r -> {
                    store.set("weibo_synced", Boolean.TRUE);
                    return done();
                })
                .get("api/sns/v1/recommend/user/follow_all", this::followAll)
                .get("api/sns/v1/user/block/list", this::blocked)
                .get("api/sns/v2/user/privacy", r -> ApiResponse.ok(privacy()))
                .put("api/sns/v2/user/privacy", this::setPrivacy)
                .get("api/sns/v1/user/{userid}/followings", r -> ApiResponse.ok(store.list("user:" + r.pathParams.get("userid") + ":followings")))
                .post("api/sns/v1/system_service/upload_weibo_token", r -> {
                    if (r.param("data") == null) {
                        return ApiResponse.serverError(-1, "no token");
                    }
                    store.set("weibo_token", r.param("data"));
                    return done();
                })
                .post("api/sns/v1/user/phone/bind", this::bindPhone)
                .get("api/sns/v1/system_service/push/switch", r -> ApiResponse.ok(store.list("push_switches")))
                .put("api/sns/v1/system_service/push/switch", this::updateSwitch)
                .get("api/sns/v1/recommend/user/status", r -> ApiResponse.ok(obj("show", !store.list("contacts").isEmpty(),
                        "num", store.list("contacts").size())));
    }

    private ApiResponse followAll(ApiRequest request) {
        String from = request.param("type");
        List<JsonObject> source = store.list("weibo".equals(from) ? "weibo_friends" : "contacts");
        for (JsonObject user : source) {
            user.addProperty("fstatus", "follows");
        }
        return done();
    }

    /** Up to num blocked users after the one whose rid is start (from the first without one). */
    private ApiResponse blocked(ApiRequest request) {
        List<JsonObject> all = store.list("blocked");
        String start = request.param("start");
        boolean top = start == null || start.isEmpty();
        int from = top ? 0 : all.size();
        for (int i = 0; !top && i < all.size(); i++) {
            if (all.get(i).has("rid") && all.get(i).get("rid").getAsString().equals(start)) {
                from = i + 1;
            }
        }
        int num = Math.max(0, request.intParam("num", 10));
        return ApiResponse.ok(new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + num))));
    }

    private JsonObject privacy() {
        JsonObject privacy = store.value("privacy", null);
        if (privacy == null) {
            privacy = obj("remove_notes_from_localfeed", false, "only_followings_can_comment", false,
                    "only_receive_followings_at_info", false, "disabled_search_from_phone", false,
                    "disable_search_from_weibo", false);
            store.set("privacy", privacy);
        }
        return privacy;
    }

    private ApiResponse setPrivacy(ApiRequest request) {
        JsonObject privacy = privacy();
        for (Map.Entry<String, String> field : request.form.entrySet()) {
            if (privacy.has(field.getKey())) {
                privacy.addProperty(field.getKey(), "1".equals(field.getValue()));
            }
        }
        return ApiResponse.ok(privacy);
    }

    private ApiResponse bindPhone(ApiRequest request) {
        String phone = request.param("phone");
        if (phone == null || phone.isEmpty()) {
            return ApiResponse.serverError(-1, "phone is empty");
        }
        // The app sends the token the code check gave (LoginServicesHandler keeps it as
        // "phone_token:TOKEN" = the phone), not the code itself.
        String tokenPhone = store.value("phone_token:" + request.param("mobile_token"), null);
        if (!phone.equals(tokenPhone)) {
            return ApiResponse.serverError(-1, "wrong token");
        }
        JsonObject bound = null;
        for (JsonObject user : store.list(USERS)) {
            if (user.has("phone") && user.get("phone").getAsString().equals(phone)) {
                bound = user;
            }
        }
        // A number bound to another account moves only when the app asks to unbind that account.
        boolean success = bound == null || "1".equals(request.param("unbind_other_account"));
        if (success) {
            store.set("bound_phone", phone);
        }
        return ApiResponse.ok(obj("success", success, "bound_user", success ? null : bound));
    }

    private ApiResponse updateSwitch(ApiRequest request) {
        String id = request.param("switch_id");
        for (JsonObject group : store.list("push_switches")) {
            JsonArray switches = group.getAsJsonArray("switches");
            for (int i = 0; switches != null && i < switches.size(); i++) {
                JsonObject item = switches.get(i).getAsJsonObject();
                if (item.get("switch_id").getAsString().equals(id)) {
                    item.addProperty("status", request.intParam("status", 0));
                    return done();
                }
            }
        }
        return notFound("switch");
    }

}
