/*
 * Holds process-wide skin settings in static fields and persists per-device values through
 * SkinPrefs. applyConfig copies a SkinConfigBuilder into the statics and registers its attribute
 * handlers with SkinManager. The is/get accessors read those statics. The Context-taking methods
 * read or write stored preferences: the saved skin index, the system status, the tips flag and the
 * first-activation time that gates the skin tips.
 */
package skin.settings;

import android.content.Context;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.skin.attr.SkinEntry;
import app.skin.attr.SkinGuide;
import app.skin.attr.SkinTheme;
import app.theme.skin.SkinAttrUtils;
import lib.modules.skin.prefs.SkinPrefs;

public class SkinSettings {
    public static Context appContext;
    public static boolean debugMode;
    public static boolean defaultLight = true;
    public static boolean guideEnabled;
    /**
     * The default guide reports exp 0, so isSkinGuideEnabled stays false until applyConfig
     * installs another guide.
     */
    public static SkinGuide skinConfig = new SkinGuide() {
        @Override // app.skin.attr.SkinGuide
        public int getSKinGuideExp() {
            return 0;
        }

        @Override // app.skin.attr.SkinGuide
        public String getSkinPageEnd() {
            return "";
        }
    };
    public static boolean skinEnabled;
    /**
     * Page names matched exactly against the guide's getSkinPageEnd() in isSkinPageExcluded.
     */
    public static final Set<String> pagesWithoutSkin = new HashSet(Arrays.asList("note_detail_r10"));
    /**
     * Fixed names for which isPrivateAttr returns true, matched by exact string.
     */
    public static final Set<String> privateAttrs = new HashSet(Arrays.asList("private", "attr", "^attr-private"));

    /**
     * Fluent builder collecting settings for applyConfig. The static getters below are how
     * applyConfig reads its fields.
     */
    public static class SkinConfigBuilder {
        public Context context = null;
        public List<SkinEntry> events = null;
        public SkinGuide skinConfig = new SkinGuide() {
            @Override // app.skin.attr.SkinGuide
            public int getSKinGuideExp() {
                return 0;
            }

            @Override // app.skin.attr.SkinGuide
            public String getSkinPageEnd() {
                return "";
            }
        };
        public boolean guideEnabled = false;
        public boolean skinEnabled = false;
        public boolean debugMode = false;
        public boolean forceRefresh = false;
        public boolean defaultLight = true;

        /**
         * A null context is ignored, keeping the earlier value. Otherwise the application context
         * is stored rather than the caller's.
         */
        public SkinConfigBuilder setContext(Context context) {
            if (context != null) {
                this.context = context.getApplicationContext();
            }
            return this;
        }

        /**
         * Null is ignored. A non-null list is kept by reference, not copied, so later changes to
         * it are seen by applyConfig.
         */
        public SkinConfigBuilder setEvents(List<SkinEntry> list) {
            if (list != null) {
                this.events = list;
            }
            return this;
        }

        /**
         * Null is ignored, so the default guide with exp 0 stays in place.
         */
        public SkinConfigBuilder setSkinConfig(SkinGuide skinGuide) {
            if (skinGuide != null) {
                this.skinConfig = skinGuide;
            }
            return this;
        }

        public SkinConfigBuilder setGuideEnabled(boolean z) {
            this.guideEnabled = z;
            return this;
        }

        public SkinConfigBuilder setSkinEnabled(boolean z) {
            this.skinEnabled = z;
            return this;
        }

        public SkinConfigBuilder setDefaultLight(boolean z) {
            this.defaultLight = z;
            return this;
        }

        public SkinConfigBuilder setForceRefresh(boolean z) {
            this.forceRefresh = z;
            return this;
        }

        public static boolean getSkinEnabled(SkinConfigBuilder builder) {
            return builder.skinEnabled;
        }

        public static boolean getGuideEnabled(SkinConfigBuilder builder) {
            return builder.guideEnabled;
        }

        public static boolean getDebugMode(SkinConfigBuilder builder) {
            return builder.debugMode;
        }

        public static boolean getForceRefresh(SkinConfigBuilder builder) {
            return builder.forceRefresh;
        }

        public static boolean getDefaultLight(SkinConfigBuilder builder) {
            return builder.defaultLight;
        }

        public static SkinGuide getSkinConfig(SkinConfigBuilder builder) {
            return builder.skinConfig;
        }

        public static Context getContext(SkinConfigBuilder builder) {
            return builder.context;
        }

        public static List getEvents(SkinConfigBuilder builder) {
            return builder.events;
        }
    }

    /**
     * Copies builder fields into the statics, then registers events. Because of this order, the
     * fields are set even when applyEvents skips registration.
     */
    public static void applyConfig(SkinConfigBuilder skinConfigBuilder) {
        skinEnabled = SkinConfigBuilder.getSkinEnabled(skinConfigBuilder);
        guideEnabled = SkinConfigBuilder.getGuideEnabled(skinConfigBuilder);
        SkinConfigBuilder.getDebugMode(skinConfigBuilder);
        debugMode = SkinConfigBuilder.getForceRefresh(skinConfigBuilder);
        defaultLight = SkinConfigBuilder.getDefaultLight(skinConfigBuilder);
        skinConfig = SkinConfigBuilder.getSkinConfig(skinConfigBuilder);
        appContext = SkinConfigBuilder.getContext(skinConfigBuilder);
        applyEvents(SkinConfigBuilder.getEvents(skinConfigBuilder));
    }

    /**
     * A null or empty list does nothing, and so does a missing SkinManager instance. Otherwise, in
     * list order, each entry's handler is registered under its name and its index is recorded for
     * that resource name.
     */
    public static void applyEvents(List<SkinEntry> list) {
        if (list != null && list.size() > 0) {
            if (SkinManager.getInstance() == null) {
                return;
            }
            for (SkinEntry skinEntry : list) {
                SkinManager.getInstance().registerAttrHandler(skinEntry.getName(), skinEntry.getHandler());
                SkinAttrUtils.putResourceName(skinEntry.getName(), skinEntry.getIndex());
            }
        }
    }

    /**
     * Returns 0 when nothing has been stored. The other methods here treat 0 as unset.
     */
    public static long getDeviceActiveTime(Context context) {
        return SkinPrefs.get(context, "device_active_time", 0L);
    }

    // Only the first activation time is stored.
    public static void setDeviceActiveTime(Context context, long time) {
        // Because a stored 0 counts as unset, a call with time 0 writes 0 and a later call can
        // still replace it.
        if (getDeviceActiveTime(context) != 0L) {
            return;
        }
        SkinPrefs.put(context, "device_active_time", time);
    }

    public static void setSkinTipsStatus(Context context, boolean z) {
        // Read by shouldShowSkinTips only after its time checks pass.
        SkinPrefs.put(context, "skin_tips_status", z);
    }

    // Tips are shown only at night and at least three days after the device was first activated.
    public static boolean shouldShowSkinTips(Context context) {
        // Hours 5 through 21 return false, so tips can show only from 22:00 to 04:59 local time.
        // For example, hour 4 passes and hour 5 does not.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour > 4 && hour < 22) {
            return false;
        }
        // Stays false until setDeviceActiveTime has stored a nonzero time.
        if (getDeviceActiveTime(context) == 0L) {
            return false;
        }
        // abs makes a stored time in the future count as elapsed too. convert truncates, so 2 days
        // 23 hours gives 2 and returns false, while exactly 72 hours gives 3 and passes.
        long elapsed = Math.abs(System.currentTimeMillis() - getDeviceActiveTime(context));
        if (TimeUnit.DAYS.convert(elapsed, TimeUnit.MILLISECONDS) < 3L) {
            return false;
        }
        // Once the time checks pass, the stored tips flag decides. It defaults to true until
        // setSkinTipsStatus writes false.
        return SkinPrefs.get(context, "skin_tips_status", true);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static int getAppSkinIndex(Context context) {
        // Falls back to the light theme's index when no index has been saved.
        return SkinPrefs.get(context, "app_skin_index", SkinTheme.SKIN_THEME_LIGHT.getSkin_index());
    }

    public static int getSkinSystemStatus(Context context) {
        return SkinPrefs.get(context, "skin_system_status", 16);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isDefaultLight() {
        return defaultLight;
    }

    public static boolean isGuideEnabled() {
        return guideEnabled;
    }

    public static boolean isLightTheme() {
        // With no SkinManager instance this reports the light theme.
        if (SkinManager.getInstance() == null) {
            return true;
        }
        return SkinManager.getInstance().getSkinTheme() == SkinTheme.SKIN_THEME_LIGHT;
    }

    public static boolean isLightThemeFor(Context context) {
        // Unlike isLightTheme, this goes through getInstance(context) and compares its theme
        // directly.
        return SkinManager.getInstance(context).getSkinTheme() == SkinTheme.SKIN_THEME_LIGHT;
    }

    public static boolean isPrivateAttr(String str) {
        // Any exception from the lookup yields true, treating the name as private. A null name is
        // an ordinary HashSet lookup and gives false.
        try {
            return privateAttrs.contains(str);
        } catch (Exception unused) {
            return true;
        }
    }

    public static boolean isSkinEnabled() {
        return skinEnabled;
    }

    public static boolean isSkinGuideEnabled() {
        SkinGuide skinGuide = skinConfig;
        // Only an exp value of exactly 1 enables the guide. A null guide gives false.
        return skinGuide != null && 1 == skinGuide.getSKinGuideExp();
    }

    public static boolean isSkinPageExcluded() {
        SkinGuide skinGuide = skinConfig;
        // True when the guide's page end is in pagesWithoutSkin, for example note_detail_r10. A
        // null guide gives false.
        return skinGuide != null && pagesWithoutSkin.contains(skinGuide.getSkinPageEnd());
    }

    public static void setAppSkinIndex(Context context, int i) {
        SkinPrefs.put(context, "app_skin_index", i);
    }

    public static void setGuideEnabled(boolean z) {
        // Overrides the value applyConfig copied from the builder, until applyConfig runs again.
        guideEnabled = z;
    }

    public static void setSkinSystemStatus(Context context, int i) {
        SkinPrefs.put(context, "skin_system_status", i);
    }

    /**
     * The night bits of the system ui mode last seen by the application
     * (Configuration.UI_MODE_NIGHT_NO until one is saved).
     */
    public static int getUiMode(Context context) {
        return getSkinSystemStatus(context);
    }

    public static void saveUiMode(Context context, int uiMode) {
        // Writes the same stored value that getUiMode and getSkinSystemStatus read.
        setSkinSystemStatus(context, uiMode);
    }

    /**
     * True while the light (day) skin is on.
     */
    public static boolean isDaySkin(Context context) {
        return isLightThemeFor(context);
    }

    /**
     * Same result as isDaySkin and isLightSkin, since all three call isLightThemeFor.
     */
    public static boolean isLightMode(Context context) {
        return isLightThemeFor(context);
    }

    public static boolean isLightSkin(Context context) {
        return isLightThemeFor(context);
    }
}
