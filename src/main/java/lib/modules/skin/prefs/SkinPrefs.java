/*
 * Static typed getters and setters over one private preferences file. Every call goes through
 * prefs, which always uses the application context, so an activity passed in is not held. Each put
 * saves with apply, in the background. The overload is picked by the type of the default or value,
 * so a key must be read with the same type it was written with; for example, an int key read with
 * a long default throws ClassCastException.
 */
package lib.modules.skin.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The skin engine's own small preference file (skin index, system ui mode, tips state).
 */
public final class SkinPrefs {
    public static final String PREFS_NAME = "xhs_theme_skin_prefs";

    private SkinPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static long get(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static int get(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static boolean get(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void put(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
