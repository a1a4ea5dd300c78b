/*
 * Each call resolves the resource through view.getContext(), so the texts follow that context's
 * locale and configuration.
 */
package app.core.login.util;

import android.text.Html;
import android.view.View;

/**
 * Texts of the login pages from string resources, read with the view's context.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The string parsed as HTML (links become clickable spans), or as it is when plain is true.
     */
    public static CharSequence getSpannedString(View view, int resId, boolean plain) {
        String text = view.getContext().getString(resId);
        // Html.fromHtml turns tags such as links into spans; with plain true the raw string keeps
        // any tags as literal text.
        return plain ? text : Html.fromHtml(text);
    }

    /**
     * Kotlin default-argument form: bit 2 of mask leaves plain false.
     */
    public static CharSequence getSpannedString(View view, int resId, boolean plain, int mask, Object marker) {
        // Example: with mask 2, plain becomes false whatever was passed; with mask 0, the given
        // plain is used.
        return getSpannedString(view, resId, (mask & 2) == 0 && plain);
    }

    public static String getFormattedString(View view, int resId, Object[] args) {
        // The args fill the resource's format placeholders in order; Formatter ignores extra
        // arguments.
        return view.getContext().getString(resId, args);
    }
}
