/*
 * Sets one bold StyleSpan across the whole text when bold is on; otherwise the text is left as it
 * is.
 */
package widgets.richtext.style

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan

/**
 * A style a RichTextBuilder lays over the whole text: bold, or the normal face.
 */
class TextStyle(private val context: Context, private val bold: Boolean) {

    fun apply(text: Spannable) {
        // The empty check is needed because Android rejects a zero-length SPAN_EXCLUSIVE_EXCLUSIVE
        // span, and 0 to text.length on empty text would be one.
        if (bold && text.isNotEmpty()) {
            text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
