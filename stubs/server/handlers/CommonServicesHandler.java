package server.handlers;

import com.google.gson.JsonObject;

import java.util.Map;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.xhs.model.rest.CommonServices: location upload (also the one call of
 * LocationDevelopApi), captcha link, settings events, the tab bar icon config (its full URLs reach
 * this server only when their host is mapped here), installed packages and reports.
 */
public final class CommonServicesHandler extends ServiceHandler {

    static final String LOCATIONS = "locations";
    static final String REPORTS = "reports";

    @Override
    protected void routes(RouteSink routes) {
        routes.post("api/sns/v1/system_service/uploadlocation", this::uploadLocation)
                .get("api/sns/v1/system_service/captcha_link", r -> ApiResponse.ok(obj("id", "captcha",
                        "name", "captcha", "image", "", "link", "/captcha?token=" + store.newId())))
                .get("api/sns/v1/system_service/setting_event", r -> ApiResponse.ok(store.value("setting_event", new JsonObject())))
                .get("data/native/andr_tabbar_icon", r -> ApiResponse.plain(tabbar()))
                .get("data/native/andr_tabbar_icon_test", r -> ApiResponse.plain(tabbar()))
                .post("api/sns/v1/system_service/umi_sonoda", r -> {
                    store.set("installed_packages", r.param("data"));
                    return done();
                })
                .post("api/sns/v1/system_service/report", this::report);
    }

    private ApiResponse uploadLocation(ApiRequest request) {
        if (request.param("latitude") == null || request.param("longitude") == null) {
            return ApiResponse.serverError(-1, "no location");
        }
        long now = System.currentTimeMillis();
        JsonObject location = new JsonObject();
        for (Map.Entry<String, String> field : request.form.entrySet()) {
            location.addProperty(field.getKey(), field.getValue());
        }
        location.addProperty("upload_time", now);
        store.put(LOCATIONS, store.newId(), location);
        return ApiResponse.ok(obj("upload_time", now));
    }

    private ApiResponse report(ApiRequest request) {
        if (request.param("target_id") == null || request.param("reason_type") == null) {
            return ApiResponse.serverError(-1, "target or reason missing");
        }
        JsonObject report = new JsonObject();
        for (Map.Entry<String, String> field : request.form.entrySet()) {
            report.addProperty(field.getKey(), field.getValue());
        }
        store.put(REPORTS, store.newId(), report);
        return done();
    }

    private JsonObject tabbar() {
        return obj("incremental_id", store.value("tabbar_id", 0), "start", 0, "end", 0, "tabs", new Object[0]);
    }
}
