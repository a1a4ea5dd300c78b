package server.handlers;

import com.google.gson.JsonObject;

import java.util.Random;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * app.login.model.LoginServices: SMS codes, their check, and one-tap login. A sent code is the
 * store value "sms_code:ZONE:PHONE" (six digits; a test reads it there); a right code gives a
 * token kept as "phone_token:TOKEN" = the phone. One-tap login with a token makes the account of
 * "quick_login_phone:TOKEN" (new the first time: userExist false) with a new session id and keeps it
 * as "account".
 */
public final class LoginServicesHandler extends ServiceHandler {

    private final Random random = new Random();

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/user/phone/send_code", this::sendCode)
                .get("api/sns/v1/user/phone/check_code", this::checkCode)
                .post("api/sns/v1/user/login/quick", this::quickLogin);
    }

    private ApiResponse sendCode(ApiRequest request) {
        String phone = request.param("phone");
        if (phone == null || phone.isEmpty()) {
            return ApiResponse.serverError(-1, "phone is empty");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.set("sms_code:" + request.param("zone") + ":" + phone, code);
        store.set("sms_code_type:" + request.param("zone") + ":" + phone, request.param("type"));
        return done();
    }

    private ApiResponse checkCode(ApiRequest request) {
        String key = "sms_code:" + request.param("zone") + ":" + request.param("phone");
        String expected = store.value(key, null);
        if (expected == null || !expected.equals(request.param("code"))) {
            return ApiResponse.serverError(-1, "wrong code");
        }
        store.set(key, null);
        String token = store.newId();
        store.set("phone_token:" + token, request.param("phone"));
        return ApiResponse.ok(obj("token", token));
    }

    private ApiResponse quickLogin(ApiRequest request) {
        String token = request.param("token");
        if (token == null || token.isEmpty()) {
            return ApiResponse.serverError(-1, "token is empty");
        }
        JsonObject account = store.value("quick_login_user:" + token, null);
        boolean existed = account != null;
        if (account == null) {
            account = obj("userid", store.newId(), "nickname", "user" + token);
            store.set("quick_login_user:" + token, account);
        }
        JsonObject answer = account.deepCopy();
        answer.addProperty("userExist", existed);
        // each login opens a session of its own
        answer.addProperty("sessionId", "session." + store.newId());
        store.set("account", answer);
        return ApiResponse.ok(answer);
    }
}
