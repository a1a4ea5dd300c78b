/*
 * Supplies light or dark for the uis parameter, depending on whether SkinSettings reports a light
 * theme for the application when invoked.
 */
package l.f0.u1.e0.commonparams;

import com.lorvodex.utils.XYUtilsCenter;

import skin.settings.SkinSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UiStyleProvider extends Lambda<String> implements Function0<String> {
    public static final UiStyleProvider INSTANCE = new UiStyleProvider();

    public UiStyleProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        String str;
        // Only these two values are returned; any false result from this check yields dark.
        if (SkinSettings.isLightThemeFor(XYUtilsCenter.getApplication())) {
            str = "light";
        } else {
            str = "dark";
        }
        return str;
    }
}
