package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.webviewresourcecache.resource.WebResourceService: the newest list of the web
 * offline resources (the app asks for it on its resource host, api/v4/resources). The value
 * "web_resources" of the store is the list's data (resources: zip bundles with version,
 * urlPrefix, zip URL and md5; matchRules; preRequests; statics); without it every list is empty.
 * The zips that the list names on this server are served under res/{name}: the bytes of the store
 * value ZIP + name (a byte[]).
 */
public final class WebResourceServiceHandler extends ServiceHandler {

    public static final String WEB_RESOURCES = "web_resources";
    public static final String ZIP = "web_resource_zip/";

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/v4/resources", this::newestResources);
        routes.get("res/{name}", r -> {
            byte[] zip = store.value(ZIP + r.pathParams.get("name"), null);
            return zip == null ? ApiResponse.status(404, "") : ApiResponse.file(zip, "application/zip");
        });
    }

    private ApiResponse newestResources(ApiRequest request) {
        JsonObject data = store.value(WEB_RESOURCES, null);
        if (data == null) {
            data = obj("resources", new JsonArray(), "matchRules", new JsonArray(),
                    "preRequests", new JsonArray(), "statics", new JsonArray());
        }
        return ApiResponse.ok(data);
    }
}
