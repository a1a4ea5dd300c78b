package server.handlers;

import com.google.gson.JsonObject;

import java.util.Map;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/** com.lorvodex.xhs.model.rest.BoardServices: the user's boards (ObtaNorDetail). */
public final class BoardServicesHandler extends ServiceHandler {

    static final String BOARDS = "boards";
    private static final int PAGE_SIZE = 20;

    @Override
    protected void routes(RouteSink routes) {
        routes.post("api/sns/v1/board", this::create)
                .put("api/sns/v1/board", this::update)
                .delete("api/sns/v1/board", this::delete)
                .get("api/sns/v2/board/lite", r -> ApiResponse.ok(store.page(BOARDS, Math.max(1, r.intParam("page", 1)) - 1, PAGE_SIZE)))
                .get("api/sns/v1/board/follow", r -> follow(r, "follows"))
                .get("api/sns/v1/board/unfollow", r -> follow(r, "none"))
                .get("api/sns/v2/board/{boardid}", r -> {
                    JsonObject board = store.get(BOARDS, r.pathParams.get("boardid"));
                    return board == null ? notFound("board") : ApiResponse.ok(board);
                });
    }

    private ApiResponse create(ApiRequest request) {
        String name = request.param("name");
        if (name == null || name.isEmpty()) {
            return ApiResponse.serverError(-1, "name is empty");
        }
        JsonObject board = obj("id", store.newId(), "name", name, "desc", orEmpty(request.param("desc")),
                "privacy", request.intParam("privacy", 0), "fans", 0, "total", 0, "fstatus", "none");
        store.put(BOARDS, board.get("id").getAsString(), board);
        return ApiResponse.ok(board);
    }

    private ApiResponse update(ApiRequest request) {
        String id = firstOf(request, "board_id", "boardid", "id");
        JsonObject board = id == null ? null : store.get(BOARDS, id);
        if (board == null) {
            return notFound("board");
        }
        for (Map.Entry<String, String> field : request.form.entrySet()) {
            if (field.getKey().equals("name") || field.getKey().equals("desc")) {
                board.addProperty(field.getKey(), field.getValue());
            } else if (field.getKey().equals("privacy")) {
                board.addProperty("privacy", request.intParam("privacy", 0));
            }
        }
        return ApiResponse.ok(board);
    }

    private ApiResponse delete(ApiRequest request) {
        String id = request.param("boardid");
        JsonObject board = id == null ? null : store.remove(BOARDS, id);
        return board == null ? notFound("board") : ApiResponse.ok(board);
    }

    private ApiResponse follow(ApiRequest request, String status) {
        // The app names the followed object "board.<id>".
        String oid = orEmpty(request.param("oid"));
        JsonObject board = store.get(BOARDS, oid.startsWith("board.") ? oid.substring("board.".length()) : oid);
        if (board == null) {
            return notFound("board");
        }
        int fans = board.get("fans").getAsInt() + (status.equals("follows") ? 1 : -1);
        board.addProperty("fans", Math.max(0, fans));
        board.addProperty("fstatus", status);
        return done();
    }

    static String firstOf(ApiRequest request, String... names) {
        for (String name : names) {
            String value = request.param(name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
