/*
 * When the top-level response object has an alertmsg member, Gson converts that member to an
 * AlertResultBean and XhsApplication shows it as a dialog; otherwise nothing happens.
 */
package app.net.trace;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.model.entities.AlertResultBean;

import app.http.handler.AlertHandler;

/**
 * 通用服务器接口弹窗
 *
 */
public final class AlertMsgHandler implements AlertHandler {
    @Override
    public void handleAlert(JsonObject jsonElement) {
        if (jsonElement.has("alertmsg")) {
            XhsApplication.Companion.showAlertDialog(new Gson().fromJson(jsonElement.get("alertmsg"), AlertResultBean.class));
        }
    }
}
