package server.handlers;

import com.google.gson.JsonObject;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/** com.lorvodex.xhs.model.rest.CommentServices: comments on notes, their likes and deletion. */
public final class CommentServicesHandler extends ServiceHandler {

    static final String COMMENTS = "comments";

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/comment/like", r -> like(r, 1))
                .get("api/sns/v1/comment/dislike", r -> like(r, -1))
                .get("api/sns/v1/comment/delete", r -> store.remove(COMMENTS, BoardServicesHandler.orEmpty(r.param("oid"))) == null
                        ? notFound("comment") : done())
                .post("api/sns/v4/note/comment", this::add);
    }

    private ApiResponse like(ApiRequest request, int step) {
        JsonObject comment = store.get(COMMENTS, BoardServicesHandler.orEmpty(request.param("comment_id")));
        if (comment == null) {
            return notFound("comment");
        }
        comment.addProperty("liked", step > 0);
        comment.addProperty("like_count", Math.max(0, comment.get("like_count").getAsInt() + step));
        return done();
    }

    private ApiResponse add(ApiRequest request) {
        String content = request.param("content");
        String noteId = request.param("note_id");
        if (content == null || content.trim().isEmpty() || noteId == null) {
            return ApiResponse.serverError(-1, "content or note_id is empty");
        }
        JsonObject comment = obj("id", store.newId(), "content", content, "note_id", noteId,
                "target_comment_id", BoardServicesHandler.orEmpty(request.param("comment_id")),
                "at_users", BoardServicesHandler.orEmpty(request.param("at_users")),
                "hash_tags", BoardServicesHandler.orEmpty(request.param("hash_tags")),
                "liked", false, "like_count", 0, "time", System.currentTimeMillis());
        store.put(COMMENTS, comment.get("id").getAsString(), comment);
        return ApiResponse.ok(obj("comment", comment, "first_comment",
                Boolean.parseBoolean(request.param("is_note_first_comment"))));
    }
}
