/*
 * Grows a view's touch target by giving its parent a TouchDelegate once layout has run.
 */
package com.lorvodex.matrix.base.utils

import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View

/**
 * Makes the view take touches [dp] dp beyond each of its edges, through a TouchDelegate on its
 * parent. It is set once the view is laid out; a parent has one delegate, so the last call wins.
 */
fun View.expandClickArea(dp: Float) {
    // A view whose parent is not a View, or that has no parent yet, gets nothing.
    val parentView = parent as? View ?: return
    val extra = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    parentView.post {
        val bounds = Rect()
        getHitRect(bounds)
        // Negative insets grow the rectangle: 8 dp at density 2 adds 16 px per side, so a 48 px
        // square answers touches over 80 px.
        bounds.inset(-extra, -extra)
        parentView.touchDelegate = TouchDelegate(bounds, this)
    }
}
