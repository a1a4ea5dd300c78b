/*
 * Adapts SharedPreferences to the ConfigStore interface: single string reads, a snapshot of every
 * entry as text, and an editor. The nested PrefsEditor forwards each call to one
 * SharedPreferences.Editor and returns itself so calls can be chained. Nothing reaches storage
 * until commit.
 */
package app.config;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import config.ConfigStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class PrefsConfigStore implements ConfigStore {
    public final SharedPreferences prefs;


    public PrefsConfigStore(SharedPreferences sp) {
        Intrinsics.checkParameterIsNotNull(sp, "sp");

        this.prefs = sp;
    }

    @Override
    public ConfigStore.Editor edit() {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "sp.edit()");

        return new PrefsEditor(editor);
    }

    @Override
    public Map<String, String> getAll() {
        Map<String, ?> map = prefs.getAll();
        Intrinsics.checkExpressionValueIsNotNull(map, "sp.all");

        // Each value is turned into text with String.valueOf, so a stored boolean true becomes
        // "true" and an int 5 becomes "5". The map is a new one, sized by mapCapacity so that
        // map.size() entries fit without rehashing.
        LinkedHashMap out = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : map.entrySet()) {
            out.put(entry.getKey(), String.valueOf(entry.getValue()));
        }

        return out;
    }

    @Override
    public String getString(String key, String defValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");

        // SharedPreferences throws ClassCastException if the key holds a non-string value.
        // defValue comes back only when the key is absent.
        return prefs.getString(key, defValue);
    }

    public static final class PrefsEditor implements ConfigStore.Editor {
        public final SharedPreferences.Editor editor;

        public PrefsEditor(SharedPreferences.Editor editor) {
            Intrinsics.checkParameterIsNotNull(editor, "editor");

            this.editor = editor;
        }

        @Override
        public ConfigStore.Editor clear() {
            // At commit, SharedPreferences applies a clear before the puts of the same editor,
            // whatever order the calls were made in.
            editor.clear();

            return this;
        }

        @Override
        public boolean commit() {

            // Writes synchronously and returns false if the write to storage failed.
            return editor.commit();
        }

        @Override
        public ConfigStore.Editor putString(String key, String value) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            Intrinsics.checkParameterIsNotNull(value, "value");

            editor.putString(key, value);

            return this;
        }
    }
}
