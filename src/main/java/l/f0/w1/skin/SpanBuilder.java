/*
 * Wraps SpannableStringBuilder so the constructor covers the whole initial text with one span
 * under spanFlags (exclusive at both ends unless changed), and append returns this builder for
 * chaining.
 */
package l.f0.w1.skin;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class SpanBuilder extends SpannableStringBuilder {
    public int spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public SpanBuilder(CharSequence text, Object span) {
        super(text);
        applySpan(span, 0, text.length());
    }

    public final void applySpan(Object span, int start, int end) {
        setSpan(span, start, end, spanFlags);
    }

    @Override public SpanBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }
}
