/*
 * Reads one string value from the remote configuration store and never returns null.
 */
package core.appwidget;

import com.google.gson.reflect.TypeToken;

import app.config.ConfigStoreProvider;

/**
 * Remote settings of the home-screen search widget.
 */
public final class WidgetConfig {
    private WidgetConfig() {
    }

    /**
     * The word the widget shows before the user has searched anything; empty when the remote
     * configuration gives none.
     */
    public static String getDefaultWidgetType() {
        String word = ConfigStoreProvider.get().getValue("android_search_widget_default_word", new TypeToken<String>() {
        }.getType(), "");
        // With "" passed as the default and this null check, a caller gets "" rather than null in
        // either case.
        return word != null ? word : "";
    }
}
