package server.handlers;

import com.google.gson.JsonObject;

import server.ApiResponse;
import server.ServiceHandler;

/**
 * app.core.account.engage.ContentHost.LandingService: where a link the app is opened with lands.
 * The collection "deeplink_landings" keys a link (url, as the app sends it) to its landing
 * ({"forward","deepLinkFlag"}); any other link lands on itself (empty forward, flag 0).
 */
public final class LandingServiceHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/system_service/deeplink/landing", r -> {
            String url = r.param("url");
            if (url == null || url.isEmpty()) {
                return ApiResponse.serverError(-1, "url is empty");
            }
            JsonObject landing = store.get("deeplink_landings", url);
            return ApiResponse.ok(landing != null ? landing : obj("forward", "", "deepLinkFlag", 0));
        });
    }
}
