/*
 * A null-tolerant entry point to SkinAttrUtils.refresh for text views that did not go through the
 * skin inflater; a null view is ignored.
 */
package lib.base.skin.utils;

import android.widget.TextView;

import app.theme.skin.SkinAttrUtils;

/**
 * Text views built outside the skin inflater.
 */
public final class TextStyleUtils {

    private TextStyleUtils() {
    }

    /**
     * Paints the text view in the current skin, and keeps the skin on it so that later skin
     * changes repaint it.
     */
    public static void apply(TextView textView) {
        if (textView != null) {
            SkinAttrUtils.refresh(textView);
        }
    }
}
