package server.handlers;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.xhs.model.rest.MessageServices: the message boxes (connections, likes, mentions,
 * push and system notices), read marks and the unread summary. A box is the collection
 * "message:BOX"; a test fills it through the store. Paging: start is the id after which to list,
 * num the count.
 */
public final class MessageServicesHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/message/you/connections", r -> box(r, "connections"))
                .get("api/sns/v1/message/you/likes", r -> box(r, "likes"))
                .get("api/sns/v2/message/you/likes", r -> box(r, "likes"))
                .get("api/sns/v1/message/you/mentions", r -> box(r, "mentions"))
                .get("api/sns/v2/message/you/mentions", r -> box(r, "mentions"))
                .get("api/sns/v1/message/sysmessage/push", r -> box(r, "push"))
                .get("api/sns/v1/message/sysmessage/sys", r -> box(r, "sys"))
                .put("api/sns/v5/message", this::read)
                .get("api/sns/v6/message/detect", r -> ApiResponse.ok(summary()));
    }

    /** Adds a message to a box (connections, likes, mentions, push, sys), unread. */
    public static void deliver(server.Store store, String box, JsonObject message) {
        if (!message.has("id")) {
            message.addProperty("id", store.newId());
        }
        message.addProperty("read", false);
        store.put("message:" + box, message.get("id").getAsString(), message);
    }

    private ApiResponse box(ApiRequest request, String box) {
        List<JsonObject> all = store.list("message:" + box);
        String start = request.param("start");
        int num = request.intParam("num", 20);
        List<JsonObject> page = new ArrayList<>();
        boolean started = start == null || start.isEmpty();
        for (JsonObject message : all) {
            if (started && page.size() < num) {
                page.add(message);
            }
            if (!started && message.get("id").getAsString().equals(start)) {
                started = true;
            }
        }
        return ApiResponse.ok(page);
    }

    private ApiResponse read(ApiRequest request) {
        String type = request.param("type");
        if (type == null) {
            return ApiResponse.serverError(-1, "type missing");
        }
        // The app names a box by its path ("you/likes", "notification/sys"); the store by its last part.
        for (JsonObject message : store.list("message:" + type.substring(type.lastIndexOf('/') + 1))) {
            message.addProperty("read", true);
        }
        return done();
    }

    private JsonObject summary() {
        // config_time orders the summaries (the app drops one older than the last it applied).
        return obj("config_time", System.currentTimeMillis(),
                "you", obj("connections", unread("connections"), "likes", unread("likes"),
                        "mentions", unread("mentions")),
                "pushNotification", obj("unread_count", unread("push")),
                "sysNotification", obj("unread_count", unread("sys")));
    }

    private int unread(String box) {
        int count = 0;
        for (JsonObject message : store.list("message:" + box)) {
            if (!message.get("read").getAsBoolean()) {
                count++;
            }
        }
        return count;
    }
}
