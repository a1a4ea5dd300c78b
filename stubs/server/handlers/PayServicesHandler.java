package server.handlers;

import com.google.gson.JsonObject;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.xhs.pay.lib.net.PayServices: in-app purchase notice, order pay and pay result
 * sync. Orders live in the collection "orders".
 */
public final class PayServicesHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.post("api/store/ts/notify/iap", this::notifyIap)
                .post("api/store/ts/order/pay", r -> {
                    JsonObject order = com.google.gson.JsonParser.parseString(r.bodyText().isEmpty() ? "{}" : r.bodyText()).getAsJsonObject();
                    String id = store.newId();
                    order.addProperty("status", "created");
                    store.put("orders", id, order);
                    return ApiResponse.ok(obj("prepayid", id, "noncestr", store.newId(),
                            "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "error_code", 0, "msg", ""));
                })
                .get("api/store/ts/notify/sync", r -> {
                    JsonObject order = store.get("orders", BoardServicesHandler.orEmpty(r.param("oid")));
                    if (order == null) {
                        return notFound("order");
                    }
                    order.addProperty("status", BoardServicesHandler.orEmpty(r.param("status")));
                    return ApiResponse.ok(obj("prepayid", r.param("oid"), "error_code", 0, "msg", ""));
                });
    }

    private ApiResponse notifyIap(ApiRequest request) {
        String token = request.param("token");
        if (token == null || token.isEmpty()) {
            return ApiResponse.ok(obj("success", false, "result", -1, "error_code", -1, "message", "no token"));
        }
        store.put("iap", token, obj("product_id", request.param("product_id"), "channel", request.param("order_channel")));
        return ApiResponse.ok(obj("success", true, "result", 0, "error_code", 0));
    }
}
