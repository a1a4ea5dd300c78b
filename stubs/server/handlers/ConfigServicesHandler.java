package server.handlers;

import com.google.gson.JsonObject;

import server.ApiResponse;
import server.ServiceHandler;

/**
 * app.config.ConfigServices: the config center and experiment flags, the store values "config"
 * and "experiments" (JSON objects; empty until a test sets them).
 */
public final class ConfigServicesHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/system_service/config_center", r -> ApiResponse.ok(store.value("config", new JsonObject())))
                .get("api/sns/v1/system_service/experiments", r -> ApiResponse.ok(store.value("experiments", new JsonObject())));
    }
}
