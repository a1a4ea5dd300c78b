package server.handlers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * The crash server that io.sentry.android.xingin's DefaultDelivery posts to (its configured
 * endpoint and session endpoint): each crash event and session payload, a JSON body, is kept in
 * the collections "crash_reports" and "crash_sessions". A body that is no JSON object is refused.
 */
public final class CrashReportHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.post("api/v2/android/crash", r -> keep("crash_reports", r))
                .post("api/v1/android/session", r -> keep("crash_sessions", r));
    }

    private ApiResponse keep(String collection, ApiRequest request) {
        JsonObject payload;
        try {
            payload = JsonParser.parseString(request.bodyText()).getAsJsonObject();
        } catch (RuntimeException e) {
            return ApiResponse.status(400, "");
        }
        store.put(collection, store.newId(), payload);
        return ApiResponse.status(200, "");
    }
}
