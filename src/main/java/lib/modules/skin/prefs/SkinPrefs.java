package lib.modules.skin.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The skin settings the app keeps between runs, in their own preferences file.
 */
public final class SkinPrefs {

    private static final String PREFS_NAME = "xhs_theme_skin";

    private SkinPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static long get(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static int get(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static boolean get(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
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
