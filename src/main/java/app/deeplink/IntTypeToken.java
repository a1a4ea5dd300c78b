/*
 * Gson type token for Integer, used to read integer config values.
 */
package app.deeplink;

import com.google.gson.reflect.TypeToken;

public final class IntTypeToken extends TypeToken<Integer> {
}
