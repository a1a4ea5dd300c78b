package server.handlers;

import com.google.gson.JsonObject;

import server.ApiResponse;
import server.ServiceHandler;

/**
 * app.account.AccountServices: the signed-in account. The account is the store value "account"
 * (a UserInfo2 object, e.g. {"userid","nickname","redId"}); logout clears it. A third-party account
 * is the entry "type:code" of the collection "social_accounts" ({"openid","nickname","image"}).
 */
public final class AccountServicesHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/account/info", r -> {
            JsonObject account = store.value("account", null);
            return account == null ? ApiResponse.serverError(-100, "not logged in") : ApiResponse.ok(account);
        })
                // as RouterPageActivity reads it: 2 for an account in use (a link goes on), 0 for none
                .get("api/sns/v1/account/status", r -> ApiResponse.ok(obj("status", store.value("account", null) == null ? 0 : 2)))
                .get("api/sns/v1/account/social/info", r -> {
                    JsonObject profile = store.get("social_accounts", r.param("type") + ":" + r.param("code"));
                    return profile == null ? ApiResponse.serverError(-1, "unknown auth code") : ApiResponse.ok(profile);
                })
                .post("api/sns/v1/account/logout", r -> {
                    store.set("account", null);
                    return done();
                });
    }
}
