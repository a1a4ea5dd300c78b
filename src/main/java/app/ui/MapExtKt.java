/*
 * Puts a key and value into a HashMap only when both strings are non-empty.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MapExtKt {
    public static final void putIfNotEmpty(HashMap<String, String> putIfNotEmpty, String key, String str) {
        Intrinsics.checkParameterIsNotNull(putIfNotEmpty, "$this$putIfNotEmpty");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(str, "value");
        boolean isValueEmpty = true;
        // An empty key skips the put outright; otherwise the flag stays true for an empty value,
        // so key "id" with value "" leaves the map unchanged.
        if (!(key.length() == 0)) {
            if (!(str.length() == 0)) {
                isValueEmpty = false;
            }
            if (!isValueEmpty) {
                putIfNotEmpty.put(key, str);
            }
        }
    }
}
