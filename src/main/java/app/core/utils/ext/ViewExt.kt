/*
 * Extensions that switch a view between GONE and VISIBLE.
 */
package app.core.utils.ext

import android.view.View

/**
 * Hides the view and frees its space.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
