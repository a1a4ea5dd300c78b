/*
 * A page built in code with one string resource used both as the window title and as a heading
 * line.
 */
package com.lorvodex.im.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvodex.xhs.R

/**
 * The messages from users one does not follow, opened by the "pm/strangerchats" links and the
 * stranger-message route: a titled page.
 */
class StrangerMsgActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same resource is used for the window title and for the heading, so changing it
        // changes both.
        setTitle(R.string.msg_stranger_title)
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        val titleView = TextView(this)
        titleView.setText(R.string.msg_stranger_title)
        page.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(page)
    }
}
