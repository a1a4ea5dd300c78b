/*
 * Keeps MMKV's stores in SharedPreferences files named "mmkv_" followed by the store id.
 * mmkvWithID makes one MMKV object per id for the whole JVM and caches it in STORES; that object's
 * shadow holds the preferences it reads and writes. initialize, which each test's application
 * triggers, points every cached store at the new Application's preferences and empties
 * KeyValueStore's cache. Objects handed out in an earlier test therefore keep working but see the
 * new install's data. Every write commits synchronously, so a read right after it sees the value.
 */
package com.lorvodex.xhs;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;

import app.core.main.storage.KeyValueStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * MMKV for the start under Robolectric: the library's native part cannot load on this host, so
 * each store is kept in the application's shared preferences of the same id. Used with
 * {@code instrumentedPackages = "com.tencent.mmkv"}; KeyValueStore.init, which the application
 * calls in onCreate, then runs as on a device.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    /**
     * Shared across tests and threads and guarded by its own monitor; the MMKV objects in it
     * outlive the Application they were made under.
     */
    private static final Map<String, MMKV> STORES = new HashMap<>();

    /**
     * Set when mmkvWithID makes the store and reset by initialize; the instance methods below
     * assume it is set.
     */
    private SharedPreferences prefs;

    /**
     * A new process (each test's application) on a fresh install: the stores an earlier test
     * opened read this application's preferences, and the app's cache of stores starts empty.
     */
    @Implementation
    protected static String initialize(String rootDir, MMKV.LibLoader loader) {
        Context app = RuntimeEnvironment.getApplication();
        synchronized (STORES) {
            for (Map.Entry<String, MMKV> store : STORES.entrySet()) {
                ShadowMMKV shadow = Shadow.extract(store.getValue());
                // This is the same file name mmkvWithID uses, so a store reopens its own id's data
                // under the new Application.
                shadow.prefs = app.getSharedPreferences("mmkv_" + store.getKey(), Context.MODE_PRIVATE);
            }
        }
        // With the cache empty, the app reopens stores through mmkvWithID and gets these repointed
        // objects.
        KeyValueStore.instances.clear();
        // The given root directory is returned unchanged; no native set-up runs.
        return rootDir;
    }

    @Implementation
    protected static MMKV mmkvWithID(String id, int mode, String cryptKey) {
        // Asked before the lock: a worker of an earlier test may ask while the next test creates
        // its application (which holds Robolectric's lock and initializes MMKV).
        Context app = RuntimeEnvironment.getApplication();
        synchronized (STORES) {
            MMKV store = STORES.get(id);
            if (store == null) {
                // The constructor takes a long handle; the store count plus one gives each new id
                // a distinct value of 1 or more, so the third id made gets 3.
                store = ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, (long) STORES.size() + 1));
                ShadowMMKV shadow = Shadow.extract(store);
                shadow.prefs = app.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
                STORES.put(id, store);
            }
            // The same id always returns the same object; mode and cryptKey are not used.
            return store;
        }
    }

    @Implementation
    protected boolean containsKey(String key) {
        return prefs.contains(key);
    }

    @Implementation
    protected int importFromSharedPreferences(SharedPreferences from) {
        // Copies each entry of a supported type and commits once; entries of other types are
        // skipped but still counted, because the result is the source map's size.
        SharedPreferences.Editor editor = prefs.edit();
        Map<String, ?> all = from.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Set) {
                // The only Set that SharedPreferences stores is a string set, so the unchecked
                // cast holds for values read from one.
                @SuppressWarnings("unchecked")
                Set<String> set = (Set<String>) value;
                editor.putStringSet(entry.getKey(), set);
            }
        }
        editor.commit();
        return all.size();
    }

    @Implementation
    protected String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putString(String key, String value) {
        // The write commits before returning, so the returned editor has nothing pending and a
        // following read on any thread sees the value.
        return commit(prefs.edit().putString(key, value));
    }

    @Implementation
    protected Set<String> getStringSet(String key, Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putStringSet(String key, Set<String> value) {
        return commit(prefs.edit().putStringSet(key, value));
    }

    @Implementation
    protected int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putInt(String key, int value) {
        return commit(prefs.edit().putInt(key, value));
    }

    @Implementation
    protected long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putLong(String key, long value) {
        return commit(prefs.edit().putLong(key, value));
    }

    @Implementation
    protected float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putFloat(String key, float value) {
        return commit(prefs.edit().putFloat(key, value));
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor putBoolean(String key, boolean value) {
        return commit(prefs.edit().putBoolean(key, value));
    }

    @Implementation
    protected SharedPreferences.Editor remove(String key) {
        return commit(prefs.edit().remove(key));
    }

    @Implementation
    protected SharedPreferences.Editor clear() {
        // Only this id's preferences file is emptied; other stores keep their data.
        return commit(prefs.edit().clear());
    }

    /**
     * The boolean that commit returns is not used, so a failed write goes unreported.
     */
    private static SharedPreferences.Editor commit(SharedPreferences.Editor editor) {
        editor.commit();
        return editor;
    }
}
