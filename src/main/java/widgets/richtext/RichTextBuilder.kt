/*
 * Collects TextStyle objects in the order they are added and, on build, applies each to one
 * SpannableString before optionally running Linkify. addStyle returns the builder, so calls chain.
 */
package widgets.richtext

import android.content.Context
import android.text.SpannableString
import android.text.util.Linkify
import widgets.richtext.style.TextStyle

/**
 * Builds the styled text of a message: every added style is laid over the text, and with
 * linkify web addresses in it become links.
 */
class RichTextBuilder(private val context: Context, private val linkify: Boolean) {

    private val styles = ArrayList<TextStyle>()

    fun addStyle(style: TextStyle): RichTextBuilder {
        styles.add(style)
        return this
    }

    fun build(context: Context, text: String?): CharSequence {
        // Null text is built as empty text, on which TextStyle adds no span.
        val spannable = SpannableString(text ?: "")
        for (style in styles) {
            style.apply(spannable)
        }
        // Links are added after all styles, so the URL spans sit on the text alongside whatever
        // the styles set.
        if (linkify) {
            Linkify.addLinks(spannable, Linkify.WEB_URLS)
        }
        return spannable
    }
}
