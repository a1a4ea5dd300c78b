/*
 * Runs JPush's DActivity only long enough to let it do its work, then finishes at once, both on
 * creation and when a new intent arrives. A static volatile flag records whether an instance is
 * alive. The static accessors and the Companion accessors all read and write that same field. A
 * Throwable raised while finishing is logged rather than allowed to escape.
 */
package com.lorvodex.xhs.push;

import android.content.Intent;
import android.os.Bundle;

import app.notification.PushLog;

import cn.jpush.android.service.DActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JPushDActivityV2 extends DActivity {
    /**
     * Set true in onCreate and false in onDestroy. Because it is volatile, a read from another
     * thread sees the latest write.
     */
    public static volatile boolean active = false;
    public static final Companion Companion = new Companion(null);

    /**
     * This finishes immediately, so the activity never stays visible. The catch only logs, so a
     * failure never reaches the lifecycle caller.
     */
    public final void handleStart() {
        try {
            finish();
            PushLog.log("JPushDActivity", "handleStart");
        } catch (Throwable e) {
            PushLog.logThrowable(e);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is raised before super.onCreate, so anything the superclass triggers can
        // already see it as true.
        active = true;
        super.onCreate(savedInstanceState);
        this.handleStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is cleared only after the superclass has torn down.
        active = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handleStart();
    }

    public static final void setActive(boolean paramBoolean) {
        active = paramBoolean;
    }

    public static final boolean isActive() {
        return active;
    }

    public static final class Companion {
        public final void setActive(boolean paramBoolean) {
            JPushDActivityV2.active = paramBoolean;
        }

        public final boolean isActive() {
            return JPushDActivityV2.active;
        }

        /** The app was woken by a JPush push: its transparent activity is up. */
        public final boolean isFromPush() {
            // This returns the same field as isActive, so it stays true until onDestroy runs, even
            // after finish has been requested.
            return JPushDActivityV2.active;
        }

        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor. The marker is ignored and may be null, as in
         * the static field above.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
