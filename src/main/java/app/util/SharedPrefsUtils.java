/*
 * Wraps a SharedPreferences file with direct reads and apply-based writes, and lazily builds one
 * shared wrapper over the app's default preferences with double-checked locking.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorvodex.utils.XYUtilsCenter;

/**
 * A thin wrapper over one SharedPreferences file; the *Async writers use apply().
 */
public final class SharedPrefsUtils {

    /**
     * volatile makes a fully built instance visible to threads that read it without taking the
     * lock.
     */
    private static volatile SharedPrefsUtils defaultInstance;

    private final SharedPreferences preferences;

    public SharedPrefsUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The app's default preferences file.
     */
    public static SharedPrefsUtils getDefault() {
        SharedPrefsUtils current = defaultInstance;
        if (current == null) {
            synchronized (SharedPrefsUtils.class) {
                // Re-reading under the lock keeps two first callers from making two wrappers.
                current = defaultInstance;
                if (current == null) {
                    // The application context is used, so the cached wrapper keeps no activity
                    // alive.
                    Context context = XYUtilsCenter.getApplication();
                    current = new SharedPrefsUtils(PreferenceManager.getDefaultSharedPreferences(context));
                    defaultInstance = current;
                }
            }
        }
        return current;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        // A missing key yields defaultValue, and a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return preferences.getString(key, defaultValue);
    }

    public void putIntAsync(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putStringAsync(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        // remove also uses apply, so like the Async writers it updates memory at once and writes
        // to disk later.
        preferences.edit().remove(key).apply();
    }
}
