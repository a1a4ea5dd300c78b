/*
 * Turns HTML into text whose links are PrivacyURLSpan objects carrying the dialog type. It then
 * binds that text to a TextView and picks a movement method so the links are clickable.
 * bindPrivacyText calls toPrivacySpanned, then inspects the resulting spans.
 */
package app.privacy

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import app.core.text.method.PrivacyLinkMovementMethod
import com.lorvodex.xhs.privacypolicy.PrivacyURLSpan

object PrivacyTextUtils {

    @JvmStatic
    fun toPrivacySpanned(html: String, dialogType: DialogType): Spanned? {
        // A null result from parsing ends the conversion, and the caller then treats it as no
        // text.
        val htmlSpanned = Html.fromHtml(html, null, null) ?: return null
        // An existing SpannableStringBuilder is edited in place. Any other Spanned is first copied
        // into a builder, so that spans can be replaced.
        val spanned = if (htmlSpanned is SpannableStringBuilder) {
            htmlSpanned
        } else {
            null
        } ?: SpannableStringBuilder(htmlSpanned)

        // Replace every plain URLSpan with a PrivacyURLSpan covering the same range
        val length = htmlSpanned.length
        htmlSpanned.getSpans(0, length, URLSpan::class.java)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                it.forEach {
                    spanned.setSpan(
                        PrivacyURLSpan(it, dialogType),
                        htmlSpanned.getSpanStart(it),
                        htmlSpanned.getSpanEnd(it),
                        htmlSpanned.getSpanFlags(it)
                    )
                    // Dropping the original span leaves the PrivacyURLSpan as the only link
                    // handler on that range.
                    spanned.removeSpan(it)
                }
                return spanned
            }
        return spanned
    }

    @JvmStatic
    fun bindPrivacyText(view: TextView?, html: String, dialogType: DialogType) {
        if (view == null) {
            return
        }

        val spanned = toPrivacySpanned(html, dialogType)
        if (spanned == null) {
            // Clears the view so that earlier text is not left on screen when parsing yields
            // nothing.
            view.text = ""
            return
        }

        view.text = spanned
        // A LinkMovementMethod that is already set, or a subclass of one, is kept as it is.
        if (view.movementMethod != null && view.movementMethod is LinkMovementMethod) {
            return
        }

        val length = spanned.length
        spanned.getSpans(0, length, PrivacyURLSpan::class.java)
            .takeIf { it?.isNotEmpty() == true }
            ?.let {
                // Privacy links need this movement method to receive clicks. Without any links,
                // the method is set to null instead.
                view.movementMethod = PrivacyLinkMovementMethod.instance
                return
            }

        view.movementMethod = null
    }
}
