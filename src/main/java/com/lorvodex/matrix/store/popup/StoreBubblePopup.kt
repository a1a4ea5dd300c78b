/*
 * Holds at most one PopupWindow: show closes the previous window before opening a new one.
 */
package com.lorvodex.matrix.store.popup

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Window that places a store bubble centred below its anchor; touching outside closes it.
 */
class StoreBubblePopup(private val activity: Activity) {

    private var window: PopupWindow? = null

    fun show(anchor: View, content: View) {
        // A finishing activity cannot show a window, so show returns early.
        if (activity.isFinishing) {
            return
        }
        window?.dismiss()
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Measuring first gives the content's natural width. An anchor of 200 px and content of
        // 120 px give an offset of 40, which centres the content; wider content gives a negative
        // offset.
        val xOffset = (anchor.width - content.measuredWidth) / 2
        window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            showAsDropDown(anchor, xOffset, 0, Gravity.START)
        }
    }

    fun dismiss() {
        window?.dismiss()
        window = null
    }
}
