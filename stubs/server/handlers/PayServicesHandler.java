package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.xhs.pay.lib.net.PayServices: order pay, pay result sync and the in-app purchase
 * notice. Orders live in the collection "orders" under their oid ("order.<id>" as the app sends
 * it). The order answer carries what the chosen method needs: the Alipay order string (param_str)
 * for "alipay_sub_account", the WeChat Pay request fields otherwise; an order the collection
 * "order_errors" names (by oid, with error_code and msg) is refused with that business error.
 * A purchase is acknowledged only when the collection "iap_purchases" knows its token (with the
 * purchase's order_id, as the store would confirm it); every other token gets no transaction ids,
 * so nothing counts as paid that the store did not confirm.
 */
public final class PayServicesHandler extends ServiceHandler {

    static final String ORDERS = "orders";
    static final String ORDER_ERRORS = "order_errors";
    static final String IAP_PURCHASES = "iap_purchases";

    @Override
    protected void routes(RouteSink routes) {
        routes.post("api/store/ts/notify/iap", this::notifyIap)
                .post("api/store/ts/order/pay", this::orderPay)
                .get("api/store/ts/notify/sync", r -> {
                    JsonObject order = store.get(ORDERS, BoardServicesHandler.orEmpty(r.param("oid")));
                    if (order == null) {
                        return notFound("order");
                    }
                    order.addProperty("status", BoardServicesHandler.orEmpty(r.param("status")));
                    return ApiResponse.ok(obj("prepayid", r.param("oid"), "msg", ""));
                });
    }

    private ApiResponse orderPay(ApiRequest request) {
        JsonObject order = JsonParser.parseString(request.bodyText().isEmpty() ? "{}" : request.bodyText()).getAsJsonObject();
        String oid = order.has("oid") ? order.get("oid").getAsString() : "";
        JsonObject refused = store.get(ORDER_ERRORS, oid);
        if (refused != null) {
            return ApiResponse.ok(obj("error_code", refused.get("error_code").getAsString(),
                    "msg", refused.has("msg") ? refused.get("msg").getAsString() : ""));
        }
        order.addProperty("status", "created");
        store.put(ORDERS, oid, order);
        String method = order.has("method") ? order.get("method").getAsString() : "";
        if ("alipay_sub_account".equals(method)) {
            return ApiResponse.ok(obj("param_str", "app_id=loopback&biz_content={\"out_trade_no\":\"" + oid + "\"}&sign=loopback"));
        }
        return ApiResponse.ok(obj("partnerid", "loopback-partner", "prepayid", store.newId(), "noncestr", store.newId(),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                "sign_result", "loopback-sign"));
    }

    private ApiResponse notifyIap(ApiRequest request) {
        String token = request.param("token");
        if (token == null || token.isEmpty()) {
            return ApiResponse.ok(obj("success", false, "result", -1, "error_code", -1, "message", "no token"));
        }
        store.put("iap", token, obj("product_id", request.param("product_id"), "channel", request.param("order_channel")));
        JsonArray transactionIds = new JsonArray();
        JsonObject purchase = store.get(IAP_PURCHASES, token);
        if (purchase != null && purchase.has("order_id")) {
            transactionIds.add(purchase.get("order_id").getAsString());
        }
        return ApiResponse.ok(obj("success", true, "result", 0, "error_code", 0,
                "message", obj("transaction_ids", transactionIds).toString()));
    }
}
