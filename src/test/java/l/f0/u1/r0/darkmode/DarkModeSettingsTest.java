package l.f0.u1.r0.darkmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.v2.darkmode.DarkModeSettingsActivityV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.main.storage.KeyValueStore;
import app.setting.SettingsTestEnv;
import app.settings.AppSettings;
import app.skin.attr.SkinTheme;
import skin.settings.SkinManager;
import skin.settings.SkinReset;
import skin.settings.SkinSettings;

/**
 * Job 18: the dark-mode page, started with the intent SettingsController.openDarkModeSettings
 * builds; its manual switch saves the theme type and moves the skin to dark and back, its
 * follow-system switch saves its flag and, turned on, moves the skin to the system's night mode.
 */
@RunWith(RobolectricTestRunner.class)
public class DarkModeSettingsTest {

    @Before
    public void setUp() {
        SettingsTestEnv.usePreferences();
        // AppSettings keeps one store for the JVM; earlier tests wrote to it.
        AppSettings.settings.clear();
        SkinReset.forNewApplication();
        XhsApplication.Companion.setAppContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theSwitchesSaveTheChoiceAndMoveTheSkin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DarkModeSettingsActivityV2.class);
        DarkModeSettingsActivityV2 activity = Robolectric.buildActivity(DarkModeSettingsActivityV2.class, intent).setup().get();
        SettingsTestEnv.idle();
        SwitchCompat dark = activity.findViewById(R.id.switchDarkMode);
        SwitchCompat bySystem = activity.findViewById(R.id.switchDarkModeBySystem);
        assertFalse(dark.isChecked());

        dark.performClick();
        SettingsTestEnv.idle();
        assertEquals("dark", KeyValueStore.getDefault().getString("xhs_theme_type", ""));
        assertFalse(SkinSettings.isLightThemeFor(activity));

        dark.performClick();
        SettingsTestEnv.idle();
        assertEquals("default", KeyValueStore.getDefault().getString("xhs_theme_type", ""));
        assertTrue(SkinSettings.isLightThemeFor(activity));

        bySystem.setChecked(!bySystem.isChecked());
        assertEquals(bySystem.isChecked(), AppSettings.isDarkModeBySystem());
    }

    @Test
    @Config(qualifiers = "night")
    public void followingTheSystemAtNightTurnsTheSkinDark() {
        DarkModeSettingsActivityV2 activity = Robolectric.buildActivity(DarkModeSettingsActivityV2.class,
                new Intent(RuntimeEnvironment.getApplication(), DarkModeSettingsActivityV2.class)).setup().get();
        SettingsTestEnv.idle();
        SwitchCompat bySystem = activity.findViewById(R.id.switchDarkModeBySystem);
        assertTrue(bySystem.isChecked());

        bySystem.setChecked(false);
        SettingsTestEnv.idle();
        assertFalse(AppSettings.isDarkModeBySystem());
        SkinManager.getInstance(activity).switchTheme(SkinTheme.SKIN_THEME_LIGHT);

        bySystem.setChecked(true);
        SettingsTestEnv.idle();
        assertTrue(AppSettings.isDarkModeBySystem());
        assertFalse(SkinSettings.isLightThemeFor(activity));
    }
}
