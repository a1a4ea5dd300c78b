/*
 * Exposes the default KeyValueStore to web pages as string get, save and remove operations through
 * one shared instance. Reads deliver their value through a callback rather than a return value.
 */
package app.jsbridge;

import app.core.main.storage.KeyValueStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StorageBridge {
    public static final StorageBridge INSTANCE = new StorageBridge();

    public final void getItem(String key, Function1<? super String, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(function1, "callback");
        // A missing key yields the empty-string default, so the callback receives "" rather than a
        // lookup failure.
        String string = KeyValueStore.getDefault().getString(key, "");
        Intrinsics.checkExpressionValueIsNotNull((Object)string, "result");
        function1.invoke(string);
    }

    public final void removeItem(String str) {
        Intrinsics.checkParameterIsNotNull(str, "key");
        KeyValueStore.getDefault().remove(str);
    }

    public final void saveItem(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "key");
        KeyValueStore.getDefault().putString(str, str2);
    }
}
