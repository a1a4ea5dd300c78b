/*
 * Relays a tapped push notification. The activity opens without animation and first polls
 * NotificationQueue when the intent says the notification was folded. It then passes five string
 * extras to PushClickHandler. Unlike the other empty push activities here, it does not cancel all
 * notifications afterwards. It finishes from onPause, so it never remains behind the screen that
 * replaces it.
 */
package com.lorvodex.xhs.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lib.core.push.PushClickHandler;
import app.notification.NotificationQueue;

import kotlin.jvm.internal.Intrinsics;

public final class JPushEmptyActivity extends AppCompatActivity {
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if(intent != null) {
            // Defaults to true, so an intent without this extra still polls the queue. Only an
            // explicit false skips polling.
            boolean isFolded = intent.getBooleanExtra("notification_folded", true);
            if(isFolded) {
                // The application context is used instead of the activity, so the queue call does
                // not depend on this short-lived activity.
                Context context = getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
                NotificationQueue.pollNotification(context);
            }
            // Each absent extra is replaced by "", so handleClick never gets null. The extras
            // prop_id and c feed the tpid and cUrl parameters.
            String payload = intent.getStringExtra("payload");
            if(payload == null) {
                payload = "";
            }
            String label = intent.getStringExtra("label");
            if(label == null) {
                label = "";
            }
            String cid = intent.getStringExtra("cid");
            if(cid == null) {
                cid = "";
            }
            String tpid = intent.getStringExtra("prop_id");
            if(tpid == null) {
                tpid = "";
            }
            String cUrl = intent.getStringExtra("c");
            if(cUrl == null) {
                cUrl = "";
            }
            PushClickHandler.INSTANCE.handleClick(this, label, payload, cUrl, cid, tpid);
        } else {
            // If there is no intent, neither polling nor any extras are involved.
            PushClickHandler.INSTANCE.handleClick(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        finish();
    }
}
