/*
 * Answers permission questions from web pages by invoking the callback once and synchronously with
 * a JsonObject. "result" is -1 only when no permission name was given; otherwise it is 0, and
 * "value" says "granted" or "denied". checkPermission hands the page's string to PermissionUtils2
 * as the permission to test. checkNotificationEnabled asks NotificationManagerCompat whether the
 * app's notifications are enabled.
 */
package app.jsbridge;

import android.app.Activity;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.JsonObject;

import app.permission.PermissionUtils2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final  class PermissionBridge {
    static {
        new Companion(null);
    }

    public static final class Companion {

        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * data is the permission name to test. Result 0 means the check ran, not that the permission
     * is held, so a denied permission still gets 0 with "denied".
     */
    public final void checkPermission(Activity activity, String data, Function1<? super JsonObject, Unit> callback) {
        JsonObject object = new JsonObject();
        if (data == null) {
            object.addProperty("result", -1);
            object.addProperty("value", "data is null");
            callback.invoke(object);
        } else {
            if (PermissionUtils2.INSTANCE.isPermissionGranted(activity, data)) {
                object.addProperty("result", 0);
                object.addProperty("value", "granted");
            } else {
                object.addProperty("result", 0);
                object.addProperty("value", "denied");
            }
            callback.invoke(object);
        }
    }

    public final void checkNotificationEnabled(Activity activity, Function1<? super JsonObject, Unit> callback) {
        JsonObject object = new JsonObject();
        // NotificationManagerCompat gives the app-wide notification switch, not the state of any
        // single channel.
        boolean enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (enabled) {
            object.addProperty("result", 0);
            object.addProperty("value", "granted");
        } else {
            object.addProperty("result", 0);
            object.addProperty("value", "denied");
        }

        callback.invoke(object);
    }
}
