/*
 * Supplies a Gson Type for Boolean, used when reading typed config values.
 */
package app.webview;

public final class BooleanTypeToken extends com.google.gson.reflect.TypeToken<Boolean> {
}
