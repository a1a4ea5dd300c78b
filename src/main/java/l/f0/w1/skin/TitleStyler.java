/*
 * apply does the work, and applyStyle, style and styleTitle only forward to it. Each call reads
 * the settings flag again. When the flag is set, apply swaps the typeface family to
 * Typeface.DEFAULT and keeps the current style bits.
 */
package l.f0.w1.skin;

import android.graphics.Typeface;
import android.widget.TextView;

import app.core.main.storage.KeyValueStore;

/**
 * Applies the user's font choice to text views as they are created. The app font comes from the
 * layouts and theme; when the user chose "system default font" in the general settings, the view
 * gets the system typeface instead, keeping its bold/italic style. The setting is read at
 * creation time, so a change shows after a restart.
 */
public final class TitleStyler {

    private TitleStyler() {
    }

    public static void apply(TextView textView) {
        // The store and key of AppSettings.isShowSystemDefaultFont(), read here directly.
        if (textView == null || !KeyValueStore.getPreferences("").getBoolean("showSystemDefaultFont", false)) {
            return;
        }
        Typeface current = textView.getTypeface();
        // A view with no typeface keeps NORMAL. For example, a bold view becomes bold in the
        // system typeface.
        int style = current != null ? current.getStyle() : Typeface.NORMAL;
        textView.setTypeface(Typeface.create(Typeface.DEFAULT, style));
    }

    public static void applyStyle(TextView textView) {
        apply(textView);
    }

    public static void style(TextView textView) {
        apply(textView);
    }

    public static void styleTitle(TextView textView) {
        apply(textView);
    }
}
