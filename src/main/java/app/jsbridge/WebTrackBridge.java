/*
 * Links web pages to the host through a singleton with one shared map of per-activity JSON
 * callbacks. registerCallback and removeCallback maintain that map, and dispatch passes an event
 * to every registered callback. sendWebTrack sends an in-app "jsbridge" broadcast whose "data"
 * extra is "webtrack". reportResult forwards an event to WebBridgeHelper, and handleMessage parses
 * a JSON object and stores it there as config.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import app.common.util.ActivityAliveChecker;
import app.notification.style.ToastUtils;
import app.webview.WebBridgeHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebTrackBridge {
    /**
     * Each activity has at most one callback, and registering again replaces the old one. An entry
     * keeps its Activity referenced until removeCallback is called for it. ConcurrentHashMap
     * rejects null keys and values.
     */
    public static final ConcurrentHashMap<Activity, Function1<JsonElement, Unit>> callbacksByActivity = new ConcurrentHashMap();
    public static final WebTrackBridge INSTANCE = new WebTrackBridge();

    /**
     * A dead activity gets no broadcast and no callback. Result 0 is reported right after sending
     * and does not wait for any receiver to handle the broadcast.
     */
    public final void sendWebTrack(Activity activity, Function1<? super JsonObject, Unit> callback) {
        if (!ActivityAliveChecker.isAlive(activity)) {
            return;
        }

        Intent event = new Intent("jsbridge");

        LocalBroadcastManager.getInstance(activity).sendBroadcast(event.putExtra("data", "webtrack"));
        JsonObject json = new JsonObject();
        json.addProperty("result", 0);
        callback.invoke(json);
    }

    public final void registerCallback(Activity activity, Function1<? super JsonElement, Unit> callback) {
        if (!ActivityAliveChecker.isAlive(activity)) {
            return;
        }

        // The cast only widens the stored type so wildcard-typed callbacks fit the map's value
        // type.
        callbacksByActivity.put(activity, (Function1<JsonElement, Unit>) callback);
    }

    public final void removeCallback(Activity activity) {
        callbacksByActivity.remove(activity);
    }

    public final void reportResult(int eventId, String message, Function1<? super JsonObject, Unit> callback) {
        // A null message is sent as an empty string.
        WebBridgeHelper.INSTANCE.sendEvent(eventId, message != null ? message : "");
        JsonObject json = new JsonObject();
        json.addProperty("result", 0);
        callback.invoke(json);
    }

    /**
     * jsonStr must parse to a JSON object. The config is stored before "key" is read, so a message
     * without "key" still updates the config before getAsString fails on the null element. Only
     * the key "test" shows the whole object as a toast.
     */
    public final void handleMessage(String jsonStr) {
        JsonObject data = (new JsonParser()).parse(jsonStr).getAsJsonObject();
        WebBridgeHelper.INSTANCE.setConfig(data);

        JsonElement keyElement = data.get("key");
        String key = keyElement.getAsString();
        if ("test".equals(key)) {
            String message = data.toString();
            ToastUtils.showToast(message);
        }
    }

    public final void dispatch(JsonElement event) {
        // The ConcurrentHashMap iterator does not throw if callbacks are added or removed during
        // dispatch, but it may or may not see those changes, and its order is unspecified.
        Iterator iter = callbacksByActivity.values().iterator();
        while (iter.hasNext()) {
            Function1 callback = (Function1) iter.next();
            callback.invoke(event);
        }
    }
}
