/*
 * Small View helpers: gone removes the view from layout rather than just hiding it, and the click
 * stream delegates to ObservableExtKt with a 200 ms window.
 */
package utils.view

import android.view.View
import app.ui.ObservableExtKt
import io.reactivex.Observable

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * The view's clicks, at most one in each 200 ms.
 */
fun View.clicksDebounced(): Observable<Unit> = ObservableExtKt.clicksDebounced(this, 200L)
