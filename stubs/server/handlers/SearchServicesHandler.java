package server.handlers;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.xhs.model.rest.SearchServices: link search for store items and hashtags. The
 * collection "links" holds the linkable items ({"id","type","name",...}); a search answers those
 * whose type matches and whose name contains the name asked for.
 */
public final class SearchServicesHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/store/v2/link/search", this::search)
                .get("api/sns/v1/link/search", this::search);
    }

    private ApiResponse search(ApiRequest request) {
        String type = request.param("type");
        String name = BoardServicesHandler.orEmpty(request.param("name"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject link : store.list("links")) {
            boolean typeMatches = type == null || (link.has("type") && link.get("type").getAsString().equals(type));
            if (typeMatches && link.has("name") && link.get("name").getAsString().contains(name)) {
                found.add(link);
            }
        }
        return ApiResponse.ok(found);
    }
}
