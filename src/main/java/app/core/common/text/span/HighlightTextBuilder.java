/*
 * Extends the platform's spannable builder so calls chain: each highlight returns the same
 * builder, letting a label be assembled in one expression.
 */
package app.core.common.text.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * A label built piece by piece, where some pieces carry a span (e.g. a colour) and the others are
 * plain text.
 */
public class HighlightTextBuilder extends SpannableStringBuilder {

    public HighlightTextBuilder(CharSequence start) {
        super(start);
    }

    /**
     * Appends text with span over exactly that text.
     */
    public HighlightTextBuilder highlight(CharSequence text, Object span) {
        int start = length();
        append(text);
        // Exclusive-exclusive keeps later appends out of the span, e.g. after "ab" plus
        // highlight("cd"), the span covers 2 to 4 only.
        setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
