/*
 * Subclassing TypeToken fixes Boolean as the runtime type Gson reads values into.
 */
package app.vod.startup;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeToken extends TypeToken<Boolean> {
}
