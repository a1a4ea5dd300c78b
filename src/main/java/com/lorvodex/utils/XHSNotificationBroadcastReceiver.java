package com.lorvodex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvodex.android.xhscomm.router.Routers;

import app.notification.NotificationBean;
import app.notification.NotificationHelper;
import app.notification.NotificationQueue;

import lib.app.tracker.Logger;

public final class XHSNotificationBroadcastReceiver extends BroadcastReceiver {
    /**
     * The work runs in this order: navigate, then close system dialogs, then record the click. str
     * is the route URI, and str2 is only the tracking label, such as "shop" or "search".
     */
    private final void widgetClickAction(Context context, String str, String str2) {
        Routers.build(str).open(context);
        NotificationHelper.closeSystemDialogs(context);
        Logger.INSTANCE.trackWidgetClick(str2);
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // A null context or intent, or an intent with no action, ends the call with nothing done.
        if (context != null && intent != null) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // The hash only narrows the choice, and each case still checks equals. An action
            // string that merely shares a hash falls through to a plain return.
            switch (action.hashCode()) {
                case 1256384420:
                    if (action.equals("com.lorvodex.xhs.BROADCAST_NOTIFY_SHOP_ACTION")) {
                        widgetClickAction(context, "xhsdiscover://home/store/", "shop");
                        return;
                    }
                    return;
                case 316663666:
                    if (action.equals("com.lorvodex.xhs.BROADCAST_NOTIFY_SEARCH_ACTION")) {
                        String stringExtra = intent.getStringExtra("search_word");
                        if (stringExtra == null) {
                            stringExtra = "";
                        }
                        boolean isEmpty = stringExtra.length() == 0;
                        String str = "xhsdiscover://search/recommend?mode=notes";
                        if (!isEmpty) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("xhsdiscover://search/result?keyword=");
                            sb.append(stringExtra);
                            sb.append("&open_url=widgets");
                            str = sb.toString();
                        }
                        widgetClickAction(context, str, "search");
                        return;
                    }
                    return;
                case -1443669760:
                    if (action.equals("com.lorvodex.xhs.BROADCAST_NOTIFY_SETTING_ACTION")) {
                        widgetClickAction(context, "xhsdiscover://notification_setting/", "setting");
                        return;
                    }
                    return;
                case 815552111:
                    // The queue is cleared only when notification_folded is present and true. Its
                    // default of false makes a plain delete broadcast do nothing.
                    if (action.equals("com.lorvodex.xhs.BROADCAST_DELETE_ACTION") && intent.getBooleanExtra("notification_folded", false)) {
                        NotificationQueue.clearNotifications();
                        return;
                    }
                    return;
                case -2017968376:
                    if (action.equals("com.lorvodex.xhs.BROADCAST_BUTTON_ACTION")) {
                        Context applicationContext = context.getApplicationContext();
                        // The entry is fetched with the application context. When the queue
                        // returns null, or an entry without a key, the click is still logged,
                        // under the literal "Empty TrackKey".
                        NotificationBean pollNotification = NotificationQueue.pollNotification(applicationContext);
                        String h = pollNotification != null ? pollNotification.getTrackKey() : null;
                        if (h == null) {
                            h = "Empty TrackKey";
                        }
                        Logger.INSTANCE.trackButtonClick(context, h);
                        return;
                    }
                    return;
                case 718100154:
                    if (action.equals("com.lorvodex.xhs.BROADCAST_NOTIFY_POST_ACTION")) {
                        widgetClickAction(context, "xhsdiscover://post_new_note", "post");
                        return;
                    }
                    return;
                // Any other action hash is ignored without touching the queue or logger.
                default:
                    return;
            }
        }
    }
}
