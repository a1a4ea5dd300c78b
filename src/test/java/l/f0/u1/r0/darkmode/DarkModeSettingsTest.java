/*
 * Drives the dark-mode settings page under Robolectric and checks three things. Its manual switch
 * writes the theme type to the default key-value store and flips the skin between dark and light.
 * Its follow-system switch keeps AppSettings' flag in step and, under a night configuration, turns
 * the skin dark. On the fully started application, the dark skin repaints both the settings list
 * and the page with the night colour resources. setUp resets preferences, AppSettings' store and
 * the skin before every test, and each test idles through SettingsTestEnv after every action so
 * that posted work finishes before it asserts.
 */
package l.f0.u1.r0.darkmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.v2.darkmode.DarkModeSettingsActivityV2;
import com.lorvodex.xhs.v2.setting.SettingActivityV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.main.storage.KeyValueStore;
import app.setting.SettingsTestEnv;
import app.settings.AppSettings;
import app.skin.attr.SkinTheme;
import server.LoopbackServer;
import skin.settings.SkinManager;
import skin.settings.SkinReset;
import skin.settings.SkinSettings;

/**
 * Job 18: the dark-mode page, started with the intent SettingsController.openDarkModeSettings
 * builds; its manual switch saves the theme type and moves the skin to dark and back, its
 * follow-system switch saves its flag and, turned on, moves the skin to the system's night mode.
 * On a started phone, the dark skin gives the settings list and the dark-mode page their night
 * colours, the ones the skin engine finds under the light name plus the skin's suffix.
 */
@RunWith(RobolectricTestRunner.class)
public class DarkModeSettingsTest {

    @Before
    public void setUp() {
        SettingsTestEnv.usePreferences();
        // AppSettings keeps one store for the JVM; earlier tests wrote to it.
        AppSettings.settings.clear();
        // The skin and the settings store are reset together, so each test's first look at the
        // page sees a fresh state rather than a choice an earlier test saved.
        SkinReset.forNewApplication();
        // Points the static application context at this test's Robolectric application, replacing
        // whatever an earlier test left there.
        XhsApplication.Companion.setAppContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theSwitchesSaveTheChoiceAndMoveTheSkin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DarkModeSettingsActivityV2.class);
        // setup() takes the activity through create, start and resume, so both switches are
        // inflated and bound before they are looked up.
        DarkModeSettingsActivityV2 activity = Robolectric.buildActivity(DarkModeSettingsActivityV2.class, intent).setup().get();
        SettingsTestEnv.idle();
        SwitchCompat dark = activity.findViewById(R.id.switchDarkMode);
        SwitchCompat bySystem = activity.findViewById(R.id.switchDarkModeBySystem);
        // With the stores cleared in setUp, the manual switch starts off.
        assertFalse(dark.isChecked());

        // A click, unlike setChecked, goes through the view's click handling as a tap does; idling
        // afterwards lets the save and the skin change finish before the store and skin are read.
        dark.performClick();
        SettingsTestEnv.idle();
        assertEquals("dark", KeyValueStore.getDefault().getString("xhs_theme_type", ""));
        assertFalse(SkinSettings.isLightThemeFor(activity));

        // A second click toggles back, so the stored type becomes "default" and the skin light
        // again.
        dark.performClick();
        SettingsTestEnv.idle();
        assertEquals("default", KeyValueStore.getDefault().getString("xhs_theme_type", ""));
        assertTrue(SkinSettings.isLightThemeFor(activity));

        // Here the state is flipped with setChecked and read back without an idle step, so the
        // flag is expected to be written in the same call.
        bySystem.setChecked(!bySystem.isChecked());
        assertEquals(bySystem.isChecked(), AppSettings.isDarkModeBySystem());
    }

    /**
     * The night qualifier starts the configuration in night mode, so the system is dark when the
     * page opens.
     */
    @Test
    @Config(qualifiers = "night")
    public void followingTheSystemAtNightTurnsTheSkinDark() {
        DarkModeSettingsActivityV2 activity = Robolectric.buildActivity(DarkModeSettingsActivityV2.class,
                new Intent(RuntimeEnvironment.getApplication(), DarkModeSettingsActivityV2.class)).setup().get();
        SettingsTestEnv.idle();
        SwitchCompat bySystem = activity.findViewById(R.id.switchDarkModeBySystem);
        // After setUp's reset, the follow-system switch shows on; this is the state the test
        // starts from.
        assertTrue(bySystem.isChecked());

        bySystem.setChecked(false);
        SettingsTestEnv.idle();
        assertFalse(AppSettings.isDarkModeBySystem());
        // The skin is forced light while following is off, so only the later switch-on can turn it
        // dark again; otherwise the last assertion could pass on the skin left from opening the
        // page.
        SkinManager.getInstance(activity).switchTheme(SkinTheme.SKIN_THEME_LIGHT);

        bySystem.setChecked(true);
        SettingsTestEnv.idle();
        assertTrue(AppSettings.isDarkModeBySystem());
        assertFalse(SkinSettings.isLightThemeFor(activity));
    }

    /**
     * Runs the real application class, with shadows for native storage, the database and library
     * loading, and instruments those packages so the shadows take effect.
     */
    @Test
    @Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
            instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
    public void theDarkSkinColoursTheSettingsListAndTheDarkModePage() {
        LoopbackServer server = LoopbackPhone.start();
        // Opening the route only records a started intent on the shadow application; the next line
        // builds the list activity from that intent, so the list starts the way the router starts
        // it.
        Routers.build("xhsdiscover://settings").open(RuntimeEnvironment.getApplication());
        ActivityController<SettingActivityV2> list = Robolectric.buildActivity(SettingActivityV2.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        SettingActivityV2 settings = list.get();
        SettingsTestEnv.idle();
        // The page is built with the settings activity as its context, as if opened from the list,
        // and both stay alive so one skin change can be checked on both.
        ActivityController<DarkModeSettingsActivityV2> page = Robolectric.buildActivity(DarkModeSettingsActivityV2.class,
                new Intent(settings, DarkModeSettingsActivityV2.class)).setup();
        SettingsTestEnv.idle();
        SwitchCompat dark = page.get().findViewById(R.id.switchDarkMode);
        // Before the switch is clicked, the switch's background is the light white colour.
        assertEquals(colour(R.color.xhsTheme_colorWhite), background(dark));

        dark.performClick();
        SettingsTestEnv.idle();
        // The night colours are read from the resources named like the light ones plus the night
        // suffix; the page, the switch, the list container, the notifications row and both texts
        // must all carry them.
        int rowNight = colour(R.color.xhsTheme_colorWhite_night);
        int textNight = colour(R.color.primary_dark_gray_night);
        int pageNight = colour(R.color.settings_background_night);
        assertEquals(pageNight, background(dark.getParent()));
        assertEquals(rowNight, background(dark));
        assertEquals(textNight, dark.getCurrentTextColor());
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        TextView row = (TextView) SettingsTestEnv.row(rows, settings.getString(R.string.setting_notifications));
        assertEquals(pageNight, background(rows.getParent()));
        assertEquals(rowNight, background(row));
        assertEquals(textNight, row.getCurrentTextColor());
        // the user leaves the skin light again
        dark.performClick();
        SettingsTestEnv.idle();
        // Both activities are taken down, page first, and the server is stopped, so later tests in
        // this JVM start without them.
        page.pause().stop().destroy();
        list.pause().stop().destroy();
        server.stop();
    }

    private static int colour(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    /**
     * Takes Object so that getParent(), a ViewParent, can be passed without a cast at the call
     * site; a background that is not a plain ColorDrawable makes the cast fail the test.
     */
    private static int background(Object view) {
        return ((ColorDrawable) ((View) view).getBackground()).getColor();
    }
}
