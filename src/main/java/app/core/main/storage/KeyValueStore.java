/*
 * Key-value store that puts one API in front of either MMKV or SharedPreferences, choosing the
 * backend per instance from the static flag at construction. init must run before any instance is
 * created: it points MMKV at files/mmkv, routes MMKV's native library loading through
 * NativeLibLoader, and saves the application context that the constructor and getPreferences need.
 * Instances are cached by name, and every getter and setter dispatches on whichever backend field
 * is non-null. MMKV-backed stores import the SharedPreferences file of the same name once,
 * recorded by a flag key.
 */
package app.core.main.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.lib.loader.NativeLibLoader;
import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class KeyValueStore {
    public static Context appContext;
    /**
     * Read only in the constructor, so changing it after stores exist leaves the cached ones on
     * their old backend.
     */
    public static volatile boolean useSharedPreferences = false;
    public static final Object lock = new Object();
    /**
     * Keyed by name only, so a later request for a cached name gets the existing store whatever
     * passphrase it passes.
     */
    public static Map<String, KeyValueStore> instances = new ConcurrentHashMap();
    /**
     * Exactly one of these two fields is set in each instance, and each accessor tests
     * sharedPreferences to pick the backend.
     */
    public MMKV mmkv;
    public SharedPreferences sharedPreferences;

    public KeyValueStore(String name, String passphrase) {
        // plain SharedPreferences replace MMKV when chosen at init
        if (useSharedPreferences) {
            // Mode 0 is Context.MODE_PRIVATE.
            this.sharedPreferences = appContext.getSharedPreferences(name, 0);
            return;
        }
        // 2 = MMKV.MULTI_PROCESS_MODE
        this.mmkv = MMKV.mmkvWithID(name, 2, passphrase);
        // Runs on every construction, but the flag inside migrate limits the import to once per
        // store.
        migrate(this.mmkv, name);
    }

    public static void init(final Context context, boolean useSharedPrefs) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getFilesDir().getAbsolutePath());
        sb.append("/mmkv");
        MMKV.initialize(sb.toString(), new MMKV.LibLoader() {
            public final void loadLibrary(String libName) {
                NativeLibLoader.loadLibrary(context, libName);
            }
        });
        appContext = context.getApplicationContext();
        useSharedPreferences = useSharedPrefs;
    }

    // one-time import of the old SharedPreferences data into MMKV
    public static void migrate(MMKV mmkv, String name) {
        // One lock shared by all stores keeps the check and the flag write together, but only
        // within this process.
        synchronized (lock) {
            // The flag lives in the same MMKV store, so clear() also removes it and the next
            // construction of this name imports the SharedPreferences data again.
            if (!mmkv.getBoolean("kv_mig", false)) {
                mmkv.importFromSharedPreferences(appContext.getSharedPreferences(name, 0));
                mmkv.putBoolean("kv_mig", true);
            }
        }
    }

    public static KeyValueStore getDefault() {
        return getPreferences("");
    }

    public float getFloat(String key, float defaultValue) {
        return this.sharedPreferences != null ? this.sharedPreferences.getFloat(key, defaultValue) : this.mmkv.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return this.sharedPreferences != null ? this.sharedPreferences.getInt(key, defaultValue) : this.mmkv.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return this.sharedPreferences != null ? this.sharedPreferences.getLong(key, defaultValue) : this.mmkv.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return this.sharedPreferences != null ? this.sharedPreferences.getString(key, defaultValue) : this.mmkv.getString(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return this.sharedPreferences != null ? this.sharedPreferences.getStringSet(key, defaultValue) : this.mmkv.getStringSet(key, defaultValue);
    }

    public void clear() {
        if (this.sharedPreferences != null) {
            // commit writes synchronously, so the change is on disk when this returns.
            this.sharedPreferences.edit().clear().commit();
        } else {
            this.mmkv.clear();
        }
    }

    public static KeyValueStore getPreferences(String passphrase) {
        StringBuilder sb = new StringBuilder();
        // For a package named a.b the store name becomes a.b_preferences.
        sb.append(appContext.getPackageName());
        sb.append("_preferences");
        return getInstance(sb.toString(), passphrase);
    }

    public static KeyValueStore getInstance(String name, String passphrase) {
        // Null and empty names both map to the key "", since the concurrent map rejects null keys.
        String name2 = TextUtils.isEmpty(name) ? "" : name;
        KeyValueStore store = (KeyValueStore) instances.get(name2);
        if (store == null) {
            store = new KeyValueStore(name2, passphrase);
            instances.put(name2, store);
        }
        return store;
    }

    public static KeyValueStore getUnencrypted(String name) {
        return getInstance(name, "");
    }

    public boolean contains(String key) {
        return this.sharedPreferences != null ? this.sharedPreferences.contains(key) : this.mmkv.containsKey(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.sharedPreferences != null ? this.sharedPreferences.getBoolean(key, defaultValue) : this.mmkv.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        if (this.sharedPreferences != null) {
            this.sharedPreferences.edit().remove(key).commit();
        } else {
            this.mmkv.remove(key);
        }
    }

    public void putFloat(String key, float value) {
        if (this.sharedPreferences != null) {
            this.sharedPreferences.edit().putFloat(key, value).commit();
        } else {
            this.mmkv.putFloat(key, value);
        }
    }

    public void putInt(String key, int value) {
        if (this.sharedPreferences != null) {
            this.sharedPreferences.edit().putInt(key, value).commit();
        } else {
            this.mmkv.putInt(key, value);
        }
    }

    public void putLong(String key, long value) {
        if (this.sharedPreferences != null) {
            this.sharedPreferences.edit().putLong(key, value).commit();
        } else {
            this.mmkv.putLong(key, value);
        }
    }

    public void putString(String key, String value) {
        if (this.sharedPreferences != null) {
            this.sharedPreferences.edit().putString(key, value).commit();
        } else {
            this.mmkv.putString(key, value);
        }
    }

    public void putStringSet(String key, Set<String> value) {
        if (this.sharedPreferences != null) {
            this.sharedPreferences.edit().putStringSet(key, value).commit();
        } else {
            this.mmkv.putStringSet(key, value);
        }
    }

    public void putBoolean(String key, boolean value) {
        if (this.sharedPreferences != null) {
            this.sharedPreferences.edit().putBoolean(key, value).commit();
        } else {
            this.mmkv.putBoolean(key, value);
        }
    }

    /**
     * The unencrypted store of this name.
     */
    public static KeyValueStore of(String name) {
        return getUnencrypted(name);
    }
}
