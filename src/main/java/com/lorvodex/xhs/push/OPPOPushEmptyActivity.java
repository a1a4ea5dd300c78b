/*
 * Relays a tapped push notification. It extends a plain Activity, so no AppCompat theme is needed.
 * On creation it disables the transition, copies the extras payload, label, cid, prop_id and c
 * into PushClickHandler, and clears every app notification. It closes itself in onPause.
 */
package com.lorvodex.xhs.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lib.core.push.PushClickHandler;
import app.notification.NotificationHelper;

/**
 * Transparent activity that hands a clicked push over to the push handler and closes on pause.
 */
public final class OPPOPushEmptyActivity extends Activity {
    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish(), so the exit animation is suppressed too.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that the entry animation is also skipped.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if(intent != null) {
            // An absent extra becomes an empty string, so handleClick always gets non-null values.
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
            // Notifications are cleared only on the intent path, after the click has been handed
            // over.
            NotificationHelper.cancelAllNotifications(this, true);
        } else {
            PushClickHandler.INSTANCE.handleClick(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishing on pause keeps this transparent screen out of the back stack.
        finish();
    }
}
