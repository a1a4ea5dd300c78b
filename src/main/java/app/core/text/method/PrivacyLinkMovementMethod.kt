/*
 * A LinkMovementMethod subclass used through one lazily created shared instance. It lets the
 * parent handle the touch, then clears the text selection once the gesture ends.
 */
package app.core.text.method

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * Movement method of the privacy texts: a tap on a link opens it (the link's own onClick), and the
 * link is not left highlighted once the finger is lifted.
 */
class PrivacyLinkMovementMethod private constructor() : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // The parent runs first, so on ACTION_UP the link's click has already been dispatched
        // before the selection is removed.
        val handled = super.onTouchEvent(widget, buffer, event)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            Selection.removeSelection(buffer)
        }
        return handled
    }

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first reads share one instance.
         */
        val instance: PrivacyLinkMovementMethod by lazy { PrivacyLinkMovementMethod() }
    }
}
