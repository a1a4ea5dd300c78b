/*
 * Maps the system locale to one of three tags: "en", "zh-Hans" or "zh-Hant". Every language other
 * than Chinese falls back to English.
 */
package app.device;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleHelper {
    public static final String COUNTRY_CN = "CN";
    public static final String LANGUAGE_EN = "en";
    public static final String LANGUAGE_ZH = "zh";
    public static final LocaleHelper INSTANCE = new LocaleHelper();
    public static final String SCRIPT_HANS = "Hans";
    public static final String SCRIPT_HANT = "Hant";

    public final String getLocaleTag() {
        Locale locale;
        // From API 24 on, the first entry of the configuration's locale list is used, and older
        // releases read the single locale field. Both paths read the system Resources rather than
        // the app's, so a per-app locale override is not seen here.
        if (Build.VERSION.SDK_INT >= 24) {
            Resources system = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull((Object) system, "Resources.getSystem()");
            Configuration configuration = system.getConfiguration();
            Intrinsics.checkExpressionValueIsNotNull((Object) configuration, "Resources.getSystem().configuration");
            locale = configuration.getLocales().get(0);
            Intrinsics.checkExpressionValueIsNotNull((Object) locale, "Resources.getSystem().configuration.locales.get(0)");
        } else {
            Resources system2 = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull((Object) system2, "Resources.getSystem()");
            locale = system2.getConfiguration().locale;
            Intrinsics.checkExpressionValueIsNotNull((Object) locale, "Resources.getSystem().configuration.locale");
        }
        if (Intrinsics.areEqual((Object) LANGUAGE_EN, (Object) locale.getLanguage())) {
            return LANGUAGE_EN;
        }
        // Any language other than en or zh, for example fr or de, also yields "en".
        if (!Intrinsics.areEqual((Object) LANGUAGE_ZH, (Object) locale.getLanguage())) {
            return LANGUAGE_EN;
        }
        // Only the country picks the script. zh with CN gives "zh-Hans", while zh with any other
        // country, such as TW, or with no country gives "zh-Hant".
        if (Intrinsics.areEqual((Object) COUNTRY_CN, (Object) locale.getCountry())) {
            StringBuilder sb = new StringBuilder();
            sb.append(LANGUAGE_ZH);
            sb.append("-");
            sb.append(SCRIPT_HANS);
            return sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(LANGUAGE_ZH);
        sb2.append("-");
        sb2.append(SCRIPT_HANT);
        return sb2.toString();
    }

    /** The device model. */
    public final String getModel() {
        return android.os.Build.MODEL;
    }
}
