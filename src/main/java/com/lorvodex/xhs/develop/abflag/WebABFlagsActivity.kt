/*
 * Shows each flag as a "key = value" row in a plain list view built in code, with no layout file.
 */
package com.lorvodex.xhs.develop.abflag

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import app.config.ConfigStore
import com.lorvodex.xhs.activity.base.BaseActivity
import lib.core.config.ApiServiceProvider

/**
 * Lists the experiment flags web pages get from the app (the "flags" of the user bridge): every
 * key that is not Android-only, with its value, sorted by key.
 */
class WebABFlagsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toSortedMap orders the rows by the natural order of the keys. The cast assumes the
        // service provider is a ConfigStore.
        val rows = (ApiServiceProvider.getInstance() as ConfigStore).getFlags()
            .toSortedMap()
            .map { "${it.key} = ${it.value}" }
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
        setContentView(list)
    }
}
