/*
 * A Gson TypeToken subclass that keeps Integer as its type argument at runtime.
 */
package app.notification;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeToken extends TypeToken<Integer> {
}
