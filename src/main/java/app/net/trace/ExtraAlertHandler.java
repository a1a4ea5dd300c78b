/*
 * Shows a server alert dialog when the alert object sits inside the response's extra object
 * instead of at the top level. Each level, extra and then alertmsg, must be present and not JSON
 * null before Gson turns alertmsg into an AlertResultBean for XhsApplication to display.
 */
package app.net.trace;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.model.entities.AlertResultBean;

import app.http.handler.AlertHandler;

/**
 * 某些情况下服务器的弹窗会放到extra里面
 * 例如 {"success":false,"code":10039,"msg":"***","extra":{"alertmsg":{**}}}
 */
public final class ExtraAlertHandler implements AlertHandler {
    public final String EXTRA = "extra";
    public final String ALERT_MSG = "alertmsg";

    @Override
    public void handleAlert(JsonObject jsonElement) {
        if (jsonElement.has(EXTRA)) {
            JsonElement extra = jsonElement.get(EXTRA);
            if (!extra.isJsonNull()) {
                JsonElement extraElement = jsonElement.get(EXTRA);
                // getAsJsonObject throws IllegalStateException when extra is a primitive or an
                // array rather than an object.
                JsonObject asJsonObject = extraElement.getAsJsonObject();
                if (asJsonObject.has(ALERT_MSG)) {
                    JsonElement alertMsg = asJsonObject.get(ALERT_MSG);
                    if (!alertMsg.isJsonNull()) {
                        XhsApplication.Companion.showAlertDialog(new Gson().fromJson(alertMsg, AlertResultBean.class));
                    }
                }
            }
        }
    }
}
