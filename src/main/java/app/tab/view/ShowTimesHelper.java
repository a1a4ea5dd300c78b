/*
 * Tracks in the guide SharedPreferences how often a tip was shown. The key itself holds an int
 * counter, while key + "_man" holds a boolean that, once true, blocks the tip whatever the counter
 * says. shouldShow and canShow read both values; canShow also logs them and, when infinite is
 * true, ignores the counter.
 */
package app.tab.view;

import android.content.SharedPreferences;

import guide.anim.GuideSp;

public abstract class ShowTimesHelper {
    public static void markShown(String key) {
        // The flag is written only when it is not already set, and apply() stores it
        // asynchronously.
        if (!GuideSp.getGuideSP().getBoolean(keyFor(key), false)) {
            GuideSp.getEditor().putBoolean(keyFor(key), true).apply();
        }
    }

    /**
     * How many times the tip under key was counted as shown.
     */
    public static int getShowTimes(String key) {
        return GuideSp.getGuideSP().getInt(key, 0);
    }

    public static boolean shouldShow(String key, int maxTimes) {
        SharedPreferences preferences = GuideSp.getGuideSP();
        int count = preferences.getInt(key, 0);
        boolean marked = GuideSp.getGuideSP().getBoolean(keyFor(key), false);
        return count < maxTimes && !marked;
    }

    public static boolean canShow(String key, int maxTimes, boolean infinite) {
        int count = GuideSp.getGuideSP().getInt(key, 0);
        String simpleName = ShowTimesHelper.class.getSimpleName();
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append("_times now:");
        sb.append(count);
        sb.append(", max:");
        sb.append(maxTimes);
        sb.append(", infinite:");
        sb.append(infinite);
        FloatLayerLog.logInfo(simpleName, sb.toString());
        boolean marked = GuideSp.getGuideSP().getBoolean(keyFor(key), false);
        if (infinite ? !marked : count < maxTimes && !marked) {
            return true;
        }
        return false;
    }

    public static String keyFor(String key) {
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append("_man");
        return sb.toString();
    }

    public static int incrementCount(String key) {
        // For example, a stored 8 becomes 9 and 9 is returned, while a stored 9 is returned
        // unchanged with no write.
        int count = GuideSp.getGuideSP().getInt(key, 0);
        int result = count;
        // The stored counter stops growing once it has passed 8
        if (count <= 8) {
            SharedPreferences.Editor editor = GuideSp.getEditor();
            result = count + 1;
            editor.putInt(key, result).apply();
        }
        return result;
    }
}
