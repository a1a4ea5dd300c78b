/*
 * Turns every custom message JPush delivers into a NotificationBean and hands it to
 * NotificationQueue along with the application context. Nothing else happens here, and no state is
 * kept between messages.
 */
package com.lorvodex.xhs.push;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.notification.NotificationBean;
import app.notification.NotificationQueue;
import app.notification.PushLog;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * The app's receiver for JPush, the channel that PushSdk picks: each pushed message is shown as a
 * push notification. Its title and text are the notification's; its extras carry what the push
 * click reads (payload = the link to open, c, label, prop_id, cid), the image, whether it folds
 * under the shared notification, and the tracking fields.
 */
public final class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage message) {
        JSONObject extra = new JSONObject();
        // If the extras are missing or malformed, the empty object stays and the message is still
        // queued. Every optString field is then empty, the fold flag is false and track_key is
        // null, its explicit default. A parse error is only logged.
        try {
            if (message.extra != null) {
                extra = new JSONObject(message.extra);
            }
        } catch (JSONException e) {
            PushLog.logThrowable(e);
        }
        NotificationQueue.addNotification(context.getApplicationContext(), new NotificationBean(message.title,
                message.message, extra.optString("image"), extra.optString("payload"), extra.optString("c"),
                extra.optString("label"), extra.optString("prop_id"), extra.optString("cid"),
                extra.optBoolean("notification_folded"), extra.optString("track_info"),
                extra.optString("track_key", null)));
    }
}
