/*
 * A TextView bubble that either shows itself in its own PopupWindow or is handed to another window
 * as content. popup is non-null only while show() has placed it; dismiss closes that window and
 * also detaches the view from whatever parent holds it. bubbleClicks emits when the bubble is
 * tapped.
 */
package com.lorvodex.matrix.store.bubble

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import com.lorvodex.xhs.R
import io.reactivex.Observable

/**
 * A bubble with a short text that points at the store menu. bubbleType 2 shows it on its own
 * below the anchor; other types are placed by a StoreBubblePopup.
 */
class StoreBubbleView(
    activity: Activity,
    content: String,
    private val anchorView: View,
    val bubbleType: Int
) : TextView(activity) {

    private var popup: PopupWindow? = null

    init {
        text = content
        setBackgroundResource(R.drawable.icon_number_tip_bg)
        setTextColor(android.graphics.Color.WHITE)
        textSize = 12f
        // The padding is 8 dp at the sides and 4 dp at top and bottom: at density 2, that is 16 px
        // and 8 px.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    val bubbleClicks: Observable<Unit> = clicks()

    /**
     * Shows the bubble in its own window below the anchor.
     */
    fun show() {
        // A second show while the bubble is up does nothing, so this view never has more than one
        // popup.
        if (popup?.isShowing == true) {
            return
        }
        popup = PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            showAsDropDown(anchorView, 0, 0, Gravity.START)
        }
    }

    /**
     * Removes the bubble, whichever window shows it.
     */
    fun dismiss() {
        popup?.dismiss()
        popup = null
        (parent as? ViewGroup)?.removeView(this)
    }
}
