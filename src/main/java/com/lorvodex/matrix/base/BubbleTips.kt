/*
 * Builds a small rounded dark label, wraps it in a PopupWindow that does not take focus and drops
 * it 4 dp below the anchor. The caller gets back a function that closes it, and taps arrive on the
 * subject it passed in.
 */
package com.lorvodex.matrix.base

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import io.reactivex.subjects.PublishSubject

/**
 * A bubble with a line of text under a view. A tap on the bubble emits on the given subject and
 * closes it.
 */
object BubbleTips {

    /**
     * Shows [text] under [anchor]; returns the function that closes the bubble, or null when the
     * anchor is not attached to a window.
     */
    @JvmStatic
    fun show(anchor: View, text: String, clicks: PublishSubject<Unit>): (() -> Unit)? {
        // A PopupWindow needs the anchor's window token and showing fails without one, so nothing
        // is built.
        if (anchor.windowToken == null) return null
        val context = anchor.context
        // Converts dp to pixels and truncates: 10 dp at density 2.75 gives 27.5, then 27 px.
        val dp = { value: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt() }
        val label = TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            textSize = 13f
            gravity = Gravity.CENTER
            setPadding(dp(10f), dp(6f), dp(10f), dp(6f))
            background = GradientDrawable().apply {
                cornerRadius = dp(4f).toFloat()
                setColor(Color.parseColor("#CC333333"))
            }
        }
        // Not focusable, so the window underneath keeps focus and key input while the bubble
        // shows.
        val popup = PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        label.setOnClickListener {
            // Dismissed before the tap is emitted, so subscribers see the bubble already gone.
            popup.dismiss()
            clicks.onNext(Unit)
        }
        popup.showAsDropDown(anchor, 0, dp(4f))
        // The isShowing check makes the closer do nothing when a tap has already closed the bubble
        // or on a second call.
        return { if (popup.isShowing) popup.dismiss() }
    }
}
