/*
 * Shows one chat partner from two intent extras. open builds the intent with the user id and the
 * nickname. The two getters read those extras back with "" as the default, and onCreate builds a
 * two-line page from them in code, with no layout file.
 */
package com.lorvodex.im.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The chat with one user, opened by the "pm/chat/<user id>?nickname=" links and the chat routes:
 * shows whom the chat is with (the nickname as title, the user id below it).
 */
class ChatActivity : Activity() {

    companion object {
        /**
         * Both keys are read back by the getters, which yield "" when an extra is missing.
         */
        const val EXTRA_USER_ID = "userId"
        const val EXTRA_NICKNAME = "nickname"

        @JvmStatic
        fun open(context: Context, userId: String, nickname: String) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_NICKNAME, nickname)
            // Starting an activity from a context that is not an Activity needs a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Reads the current intent on every access, so the value follows whatever intent the activity
     * holds.
     */
    val userId: String
        get() = intent.getStringExtra(EXTRA_USER_ID) ?: ""

    val nickname: String
        get() = intent.getStringExtra(EXTRA_NICKNAME) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a nickname the user id is the title.
        title = if (nickname.isNotEmpty()) nickname else userId
        // Example: opened with ("u1", ""), the title and the first line show "u1", and the second
        // line also shows "u1".
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        val titleView = TextView(this)
        // The first line repeats the window title set just above.
        titleView.text = title
        page.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val userView = TextView(this)
        userView.text = userId
        page.addView(userView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(page)
    }
}
