package server.handlers;

import com.google.gson.JsonObject;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * app.core.api.ItemApi.Service: liking and unliking a note (oid) of the collection "notes"; the
 * note keeps whether it is liked (inlikes) and its like count (likes).
 */
public final class ItemApiHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.post("api/sns/v1/note/like", r -> like(r, true))
                .post("api/sns/v1/note/dislike", r -> like(r, false));
    }

    private ApiResponse like(ApiRequest request, boolean like) {
        String oid = request.param("oid");
        JsonObject note = oid == null ? null : store.get(NoteServicesHandler.NOTES, oid);
        if (note == null) {
            return notFound("note");
        }
        boolean liked = note.has("inlikes") && note.get("inlikes").getAsBoolean();
        if (liked != like) {
            int likes = note.has("likes") ? note.get("likes").getAsInt() : 0;
            note.addProperty("likes", Math.max(0, likes + (like ? 1 : -1)));
            note.addProperty("inlikes", like);
        }
        return done();
    }
}
