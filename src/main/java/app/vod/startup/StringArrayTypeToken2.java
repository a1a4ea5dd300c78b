/*
 * Carries the same String[] type as StringArrayTypeToken, so Gson treats the two tokens as equal.
 */
package app.vod.startup;

import com.google.gson.reflect.TypeToken;

public final class StringArrayTypeToken2 extends TypeToken<String[]> {
}
