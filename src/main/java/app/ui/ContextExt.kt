/*
 * Both forms copy the children into a list when called, so the result does not follow children
 * added or removed afterwards.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

/** The direct children of this view, in order; none unless it is a ViewGroup. */
fun View.children(): Iterable<View> {
    val group = this as? ViewGroup ?: return emptyList()
    return (0 until group.childCount).map { group.getChildAt(it) }
}

/** The direct children of this view as a sequence. */
val View.children: Sequence<View>
    get() = children().asSequence()
