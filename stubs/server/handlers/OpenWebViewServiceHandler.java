package server.handlers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.xywebview.openapi.OpenWebViewService: a third party's page opened through the open
 * API. The collection "open_api_apps" keys each known app_key to its config (nickname, avatar,
 * auth_state: 1 once the user has authorised the app) and its "login_code"; an unknown app_key is
 * a server error. user_auth records the user's authorisation (auth_state 1).
 */
public final class OpenWebViewServiceHandler extends ServiceHandler {

    public static final String APPS = "open_api_apps";

    @Override
    protected void routes(RouteSink routes) {
        routes.get("web_api/sns/v2/enterprise/oauth2/config", this::config);
        routes.get("web_api/sns/v2/enterprise/oauth2/sendCode", this::sendCode);
        routes.post("web_api/sns/v2/enterprise/oauth2/user_auth", this::userAuth);
    }

    private JsonObject app(ApiRequest request) {
        String key = request.param("app_key");
        return key == null ? null : store.get(APPS, key);
    }

    private ApiResponse config(ApiRequest request) {
        JsonObject app = app(request);
        if (app == null) {
            return ApiResponse.serverError(-1, "unknown app_key");
        }
        return ApiResponse.ok(obj("nickname", app.get("nickname"), "avatar", app.get("avatar"),
                "auth_state", app.has("auth_state") ? app.get("auth_state").getAsInt() : 0));
    }

    private ApiResponse sendCode(ApiRequest request) {
        JsonObject app = app(request);
        if (app == null) {
            return ApiResponse.serverError(-1, "unknown app_key");
        }
        return ApiResponse.ok(obj("id", app.get("login_code")));
    }

    private ApiResponse userAuth(ApiRequest request) {
        JsonObject body = JsonParser.parseString(request.bodyText()).getAsJsonObject();
        JsonObject app = body.has("app_key") ? store.get(APPS, body.get("app_key").getAsString()) : null;
        if (app == null) {
            return ApiResponse.serverError(-1, "unknown app_key");
        }
        app.addProperty("auth_state", 1);
        return done();
    }
}
