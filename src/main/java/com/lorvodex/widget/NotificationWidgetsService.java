/*
 * Keeps a sticky foreground service alive to show a widget notification carrying a search word.
 * Each start command rebuilds the notification from the intent, then promotes the service to
 * foreground under id 52. Destroying the service removes the notification again.
 */
package com.lorvodex.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import lib.app.tracker.Logger;
import app.notification.NotificationHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * 常驻服务类，用于后台发送通知
 */
public final class NotificationWidgetsService extends Service {

    public NotificationCompat.Builder notificationBuilder;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.INSTANCE.log("running");
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a sticky restart the system may pass a null intent, so the action is read
        // null-safely and the word then stays empty.
        String intentAction = intent != null ? intent.getAction() : null;
        String searchWord = "";
        if (Intrinsics.areEqual(intentAction, "update_widgets_search_word")) {
            searchWord = intent.getStringExtra("search_word");
            // A matching action without the extra falls back to "搜索".
            if (searchWord == null) {
                searchWord = "搜索";
            }
        }
        notificationBuilder = NotificationHelper.INSTANCE.createWidgetNotification(this, searchWord);
        // 8：第四个参数取默认值
        NotificationHelper.getNotificationManagerForChannel(this, "XHS_WIDGET", "通知栏插件", null);

        startForeground(52, notificationBuilder == null ? null : notificationBuilder.build());
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }
}
