/*
 * Shows a waiting layout, starts one account fetch and opens the home page when that fetch ends.
 * openHome is the single exit, and it also closes this screen.
 */
package com.lorvodex.login.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.login.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.account.AccountManager;
import io.reactivex.functions.Action;

/**
 * Shown to a new account while its home page is prepared: the account is read again from the
 * server (its interests and the feed settings made at sign-up), then the home page opens, whether
 * the read succeeded or not.
 */
public class GenerateHomePageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_generate_home_page);
        AccountManager.fetchUserInfo(true, false, false)
                .ignoreElements()
                .onErrorComplete()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        openHome();
                    }
                });
    }

    private void openHome() {
        Routers.build("xhsdiscover://index").open(this);
        // Finishing keeps this screen out of the back stack, so back from the home page does not
        // return here.
        finish();
    }
}
