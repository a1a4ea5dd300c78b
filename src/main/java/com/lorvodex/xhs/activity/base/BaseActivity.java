/*
 * Shared base activity for the app's screens, built on the theme library's BaseActivity. It adds
 * lifecycle logging, progress-dialog cleanup, swipe-to-finish wiring, and an optional connectivity
 * receiver. Every finish is first reported to FinishHelper with the current user. The class also
 * acts as an RxJava error Consumer whose only action is hiding the progress dialog.
 */
package com.lorvodex.xhs.activity.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lorvodex.widgets.SildingFinishLayout;
import com.lorvodex.widgets.SildingFinishLinearLayout;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.receiver.NetStateReceiver;

import app.account.AccountManager;
import app.log.AppLogger;
import app.core.ui.finish.FinishHelper;

import io.reactivex.functions.Consumer;

public class BaseActivity extends com.lorvodex.xhstheme.arch.BaseActivity implements Consumer<Throwable> {
    public NetStateReceiver mNetStateReceiver;
    public SildingFinishLayout rl_parents;
    public SildingFinishLinearLayout rl_parents_linear;

    @Override
    public void finish() {
        // This covers every finish path, including swipe-to-finish and subclasses' own close
        // methods.
        FinishHelper.onActivityFinish(this, AccountManager.INSTANCE.getCurrentUser(), true, -1);
        super.finish();
    }

    @Override
    @Deprecated
    public void accept(Throwable throwable) {
        this.hideProgressDialog();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initTopBar(CharSequence centerTitle) {
        super.initTopBar(centerTitle);

        // Looked up before initSilding so the linear swipe layout can be wired when it is in the
        // layout.
        this.rl_parents_linear = (SildingFinishLinearLayout) this.findViewById(R.id.rl_parents_linear);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        }
        this.initSilding();

    }

    /**
     * Only one layout gets a listener, and rl_parents wins if a subclass has assigned it. A
     * completed swipe finishes the activity.
     */
    public void initSilding() {
        if (this.rl_parents != null) {
            this.rl_parents.setOnSildingFinishListener(() -> finish());
        } else if (this.rl_parents_linear != null) {
            this.rl_parents_linear.setOnSildingFinishListener(() -> finish());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any dialog still showing so it does not outlive the activity's window.
        this.hideProgressDialog();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.logInfo(this.getClass().getSimpleName(), intent != null ? "onNewIntent():" + intent.toString() : "onNewIntent()");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logInfo(this.getClass().getSimpleName(), "onResume()");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the menu key consumes it, so the key has no effect here. Other keys
        // get the default handling.
        return keyCode == KeyEvent.KEYCODE_MENU || super.onKeyDown(keyCode, event);
    }

    /**
     * Holds one receiver at a time, so pair each call with unregisterNetChangedBroadcastReceiver
     * on the same context.
     */
    public void registerNetChangedBroadcastReceiver(Context context, NetStateReceiver.NetStateListener listener) {
        this.mNetStateReceiver = new NetStateReceiver(listener);
        context.registerReceiver(this.mNetStateReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Does nothing when no receiver is held, and clearing the field makes a repeated call a no-op.
     */
    public void unregisterNetChangedBroadcastReceiver(Context context) {
        if (this.mNetStateReceiver != null) {
            context.unregisterReceiver(this.mNetStateReceiver);
            this.mNetStateReceiver = null;
        }

    }
}
