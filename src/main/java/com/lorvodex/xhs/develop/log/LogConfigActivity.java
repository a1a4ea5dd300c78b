/*
 * Shows a screen made of one ListView that fills the activity, with one on/off switch row per log
 * tag, built and kept in step by LogConfigAdapter.
 */
package com.lorvodex.xhs.develop.log;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lorvodex.xhs.activity.base.BaseActivity;

import java.util.HashMap;

public final class LogConfigActivity extends BaseActivity {
    /**
     * Built with this activity as context; it reads the tag list once, when the activity is
     * constructed.
     */
    public final LogConfigAdapter adapter = new LogConfigAdapter(this);
    public HashMap _$_findViewCache;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setAdapter(this.adapter);
        this.setContentView(listView);
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Finds each id once through findViewById and keeps it in a map made on first use; a null
     * result is stored but reads back as missing, so that id is searched again next time.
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
}
