package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.xhs.model.rest.NoteServices: notes, their collection into boards, likes and
 * hashtags. Notes live in the collection "notes" (a test puts them there); a note's "boards"
 * array names the boards it is collected in, its "liked_users" array the users who liked it.
 */
public final class NoteServicesHandler extends ServiceHandler {

    static final String NOTES = "notes";
    static final String HASHTAGS = "hashtags";

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/note/delete", r -> store.remove(NOTES, BoardServicesHandler.orEmpty(r.param("oid"))) == null
                        ? notFound("note") : done())
                .delete("api/sns/v1/note/collect", this::uncollect)
                .get("api/sns/v1/note/{noteid}/collectedboards", r -> {
                    JsonObject note = store.get(NOTES, r.pathParams.get("noteid"));
                    if (note == null) {
                        return notFound("note");
                    }
                    List<JsonObject> boards = new ArrayList<>();
                    for (String id : ids(note, "boards")) {
                        JsonObject board = store.get(BoardServicesHandler.BOARDS, id);
                        if (board != null) {
                            boards.add(board);
                        }
                    }
                    return ApiResponse.ok(boards);
                })
                .get("api/sns/v2/note/board/{boardid}", r -> ApiResponse.ok(after(notesOf(r.pathParams.get("boardid")),
                        r.param("bottom_start"), 20)))
                .get("api/sns/v1/note/board/info", r -> ApiResponse.ok(after(notesOf(BoardServicesHandler.orEmpty(r.param("board_id"))),
                        r.param("cursor"), r.intParam("num", 20))))
                .get("api/sns/v1/note/{note_id}/meta", r -> {
                    JsonObject note = store.get(NOTES, r.pathParams.get("note_id"));
                    return note == null ? notFound("note") : ApiResponse.ok(note);
                })
                .get("api/sns/v1/search/notes/hashtag_suggest", r -> ApiResponse.ok(obj("hashtags",
                        store.page(HASHTAGS, r.intParam("page", 0), r.intParam("num", 20)))))
                .get("api/sns/v1/search/notes/hashtag_search", this::searchHashtags)
                .get("api/sns/v1/note/{noteId}/likedusers", r -> {
                    JsonObject note = store.get(NOTES, r.pathParams.get("noteId"));
                    return note == null ? notFound("note")
                            : ApiResponse.ok(note.has("liked_users") ? note.get("liked_users") : new JsonArray());
                });
    }

    private ApiResponse uncollect(ApiRequest request) {
        String boardId = request.param("board_id");
        JsonObject board = boardId == null ? null : store.get(BoardServicesHandler.BOARDS, boardId);
        if (board == null) {
            return notFound("board");
        }
        for (String noteId : BoardServicesHandler.orEmpty(request.param("notes_id")).split(",")) {
            JsonObject note = store.get(NOTES, noteId);
            if (note != null && note.has("boards")) {
                JsonArray kept = new JsonArray();
                for (JsonElement id : note.getAsJsonArray("boards")) {
                    if (!id.getAsString().equals(boardId)) {
                        kept.add(id);
                    } else {
                        board.addProperty("total", Math.max(0, board.get("total").getAsInt() - 1));
                    }
                }
                note.add("boards", kept);
            }
        }
        return done();
    }

    private List<JsonObject> notesOf(String boardId) {
        List<JsonObject> notes = new ArrayList<>();
        for (JsonObject note : store.list(NOTES)) {
            if (ids(note, "boards").contains(boardId)) {
                notes.add(note);
            }
        }
        return notes;
    }

    /** Up to num notes that follow the note with id cursor (from the first without one). */
    private static List<JsonObject> after(List<JsonObject> notes, String cursor, int num) {
        boolean top = cursor == null || cursor.isEmpty();
        int from = top ? 0 : notes.size();
        for (int i = 0; !top && i < notes.size(); i++) {
            if (notes.get(i).get("id").getAsString().equals(cursor)) {
                from = i + 1;
            }
        }
        return new ArrayList<>(notes.subList(Math.min(from, notes.size()), Math.min(notes.size(), from + Math.max(0, num))));
    }

    private ApiResponse searchHashtags(ApiRequest request) {
        String keyword = BoardServicesHandler.orEmpty(request.param("keyword"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject tag : store.list(HASHTAGS)) {
            if (tag.has("name") && tag.get("name").getAsString().contains(keyword)) {
                found.add(tag);
            }
        }
        int num = request.intParam("num", 20);
        int from = Math.max(0, request.intParam("page", 0)) * num;
        return ApiResponse.ok(from >= found.size() ? new ArrayList<>() : found.subList(from, Math.min(found.size(), from + num)));
    }

    private static List<String> ids(JsonObject object, String name) {
        List<String> ids = new ArrayList<>();
        if (object.has(name)) {
            for (JsonElement id : object.getAsJsonArray(name)) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }
}
