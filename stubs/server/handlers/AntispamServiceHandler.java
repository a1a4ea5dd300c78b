package server.handlers;

import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.xhs.antispam.AntispamService: the check of a slide captcha's result. The captcha
 * sends the id of its check (rid), whether the user passed (pass) and, on an SDK error, its code
 * (error). A passed check with an id is kept in the collection "captcha_checks" (rid, from) and
 * answered with a message; any other is refused.
 */
public final class AntispamServiceHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.post("api/sns/v1/system_service/slide_captcha_check", r -> {
            String rid = r.param("rid");
            if (rid == null || rid.isEmpty() || !"true".equals(r.param("pass"))) {
                return ApiResponse.serverError(-1, r.param("error") != null ? "captcha error " + r.param("error") : "captcha not passed");
            }
            store.put("captcha_checks", rid, obj("rid", rid, "from", r.param("from")));
            return ApiResponse.ok(obj("msg", "Verified"));
        });
    }
}
