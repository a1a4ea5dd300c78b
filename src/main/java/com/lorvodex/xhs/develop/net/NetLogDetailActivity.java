/*
 * Shows one network log record in detail. It sets the detail layout and toolbar, then, on first
 * creation only, adds a NetLogDetailFragment to the container and passes it the record id from the
 * launching intent under "net_record". When savedInstanceState is non-null it skips that step,
 * because the fragment manager restores the existing fragment and a second add would stack a
 * duplicate.
 */
package com.lorvodex.xhs.develop.net;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvodex.xhs.R;
import com.lorvodex.xhstheme.arch.BaseActivity;
import com.lorvodex.xhstheme.view.XYToolBar;

import java.util.HashMap;

public final class NetLogDetailActivity extends BaseActivity {
    /**
     * Key that names the record id in both the intent extra and the fragment arguments.
     */
    public static final String NET_RECORD = "net_record";
    public HashMap _$_findViewCache;
    public static final NetLogDetailActivity.Companion Companion = new NetLogDetailActivity.Companion();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.devkit_activity_net_log_detail);
        ((XYToolBar)this._$_findCachedViewById(R.id.xhs_theme_actionBar)).setContentInsetsRelative(0, 0);
        this.setSupportActionBar((XYToolBar)this._$_findCachedViewById(R.id.xhs_theme_actionBar));
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.setTitle("网络信息详情");
        if (savedInstanceState != null) {
            return;
        }
        // Hand the record id from the intent on to the detail fragment.
        NetLogDetailFragment fragment = new NetLogDetailFragment();
        Bundle arg = new Bundle();
        // Passes -1 when the intent has no id, so the fragment gets a value either way.
        arg.putLong("net_record", this.getIntent().getLongExtra("net_record", -1L));
        fragment.setArguments(arg);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.net_log_detail_container, fragment);
        // commit schedules the transaction, so the fragment is attached after onCreate returns,
        // not during this call.
        transaction.commit();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // Up navigation just finishes this activity; other items go to the superclass.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Finds each id once through findViewById and keeps the result in a map created on first use.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
