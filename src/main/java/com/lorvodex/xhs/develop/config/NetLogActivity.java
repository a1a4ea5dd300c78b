/*
 * Lets a developer pick the network log level from a spinner listing every LogLevel value. Each
 * selection is written to LogLevelHolder and the network module's clients are re-initialised.
 * Views are fetched through a lazily created id-to-view cache.
 */
package com.lorvodex.xhs.develop.config;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.activity.base.BaseActivity;

import java.util.HashMap;

import app.net.trace.LogLevel;
import app.net.trace.LogLevelHolder;
import app.net.trace.XhsNetworkModule;

public final class NetLogActivity extends BaseActivity {
    /**
     * Maps view ids to views found earlier; created on first lookup.
     */
    public HashMap _$_findViewCache;

    private final void initializeView() {
        this.initTopBar("网络日志");
        Spinner log_sp = (Spinner) this._$_findCachedViewById(R.id.log_sp);
        // Items are LogLevel.values() in declaration order, so a spinner position equals an enum
        // ordinal. Both onItemSelected and the setSelection call below rely on that.
        log_sp.setAdapter(new ArrayAdapter(this, 17367043, LogLevel.values()));
        Spinner log_sp2 = (Spinner) this._$_findCachedViewById(R.id.log_sp);
        log_sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogLevelHolder.setLevel(LogLevel.values()[position]);
                // This runs on every selection, including one Spinner may fire for the restored
                // initial position, so clients can be re-initialised once on opening.
                XhsNetworkModule.INSTANCE.initSkynetRetrofitClients();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ((Spinner) this._$_findCachedViewById(R.id.log_sp)).setSelection(LogLevelHolder.getLevel().ordinal());
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * A null result from findViewById is stored too. Because get then returns null, later calls
     * for that id look the view up again.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initializeView, since every cached lookup goes through
        // findViewById.
        this.setContentView(R.layout.activity_net_mivetra);
        this.initializeView();
    }
}
