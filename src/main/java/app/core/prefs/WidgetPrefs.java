/*
 * Exposes one boolean preference as a static DialogComponent; reads and writes go through
 * PrefsUtils under the component's key.
 */
package app.core.prefs;

import app.util.PrefsUtils;

/**
 * Preferences of the resident search widget.
 */
public final class WidgetPrefs {

    /**
     * Whether the widget's tip was shown, that is the user turned the widget on once; only then
     * may it be refreshed in the background.
     */
    public static final DialogComponent dialogComponent = new DialogComponent("widgets_tip_dialog_shown");

    private WidgetPrefs() {
    }

    /**
     * The constructor is package-private, so only code in this package creates components; each
     * one wraps a single key.
     */
    public static final class DialogComponent {
        private final String key;

        DialogComponent(String key) {
            this.key = key;
        }

        public boolean isShown() {
            // Reads false until something stores true.
            return PrefsUtils.getBoolean2(key, false);
        }

        public void setShown(boolean shown) {
            PrefsUtils.putBoolean2(key, shown, false);
        }
    }
}
