/*
 * Sets the text first and then LinkMovementMethod, which makes the ClickableSpans in it respond to
 * taps. A null view is ignored.
 */
package app.core.login.util;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shows the agreement text of a login page with its links (user agreement, privacy policy)
 * clickable.
 */
public final class ProtocolTextUtils {

    private ProtocolTextUtils() {
    }

    public static void setProtocolText(TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the tint that a tapped link would otherwise show.
        textView.setHighlightColor(android.graphics.Color.TRANSPARENT);
    }
}
