package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.matrix.album.model.AlbumMoveModel.MoveService: moving collected notes from one of
 * the user's boards to another (v1), or out of a board with an optional target (v2); and
 * app.main.profile.board.model.BoardModel.CollectService: putting collected notes into a board.
 * A note's "boards" array and each board's "total" change as with NoteServices' uncollect.
 */
public final class AlbumMoveHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.put("api/sns/v1/note/collect", r -> move(r, r.param("board_id"), r.param("target_board_id")))
                .post("api/sns/v2/note/collect/move", r -> move(r, r.param("origin_board_id"), r.param("target_board_id")))
                .post("api/sns/v1/note/collect", this::collect);
    }

    private ApiResponse move(ApiRequest request, String originId, String targetId) {
        JsonObject origin = originId == null ? null : store.get(BoardServicesHandler.BOARDS, originId);
        if (origin == null) {
            return notFound("board");
        }
        JsonObject target = targetId == null || targetId.isEmpty() ? null : store.get(BoardServicesHandler.BOARDS, targetId);
        if (targetId != null && !targetId.isEmpty() && target == null) {
            return notFound("board");
        }
        for (String noteId : BoardServicesHandler.orEmpty(request.param("notes_id")).split(",")) {
            JsonObject note = store.get("notes", noteId);
            if (note == null || !note.has("boards")) {
                continue;
            }
            JsonArray kept = new JsonArray();
            boolean inOrigin = false;
            boolean inTarget = false;
            for (JsonElement id : note.getAsJsonArray("boards")) {
                if (id.getAsString().equals(originId)) {
                    inOrigin = true;
                } else {
                    inTarget |= id.getAsString().equals(targetId);
                    kept.add(id);
                }
            }
            if (!inOrigin) {
                continue;
            }
            origin.addProperty("total", Math.max(0, origin.get("total").getAsInt() - 1));
            if (target != null && !inTarget) {
                kept.add(targetId);
                target.addProperty("total", target.get("total").getAsInt() + 1);
            }
            note.add("boards", kept);
        }
        return done();
    }

    private ApiResponse collect(ApiRequest request) {
        String boardId = request.param("board_id");
        JsonObject board = boardId == null ? null : store.get(BoardServicesHandler.BOARDS, boardId);
        if (board == null) {
            return notFound("board");
        }
        for (String noteId : BoardServicesHandler.orEmpty(request.param("notes_id")).split(",")) {
            JsonObject note = store.get("notes", noteId);
            if (note == null) {
                continue;
            }
            JsonArray boards = note.has("boards") ? note.getAsJsonArray("boards") : new JsonArray();
            boolean there = false;
            for (JsonElement id : boards) {
                there |= id.getAsString().equals(boardId);
            }
            if (!there) {
                boards.add(boardId);
                board.addProperty("total", board.get("total").getAsInt() + 1);
            }
            note.add("boards", boards);
        }
        return done();
    }
}
