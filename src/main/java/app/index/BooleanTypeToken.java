/*
 * Gson type token for Boolean, read by InhouseDistributeTask's config lookup.
 */
package app.index;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeToken extends TypeToken<Boolean> {
}
