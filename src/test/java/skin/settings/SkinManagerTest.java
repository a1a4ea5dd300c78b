/*
 * Checks SkinManager within one Robolectric application. Each test first clears the process-wide
 * manager with SkinReset, then starts a fresh one with skins enabled and night mode allowed, and
 * sets it to the light theme. Views are bound through the theme tag that the inflater writes, so
 * switching theme re-applies their colours, and the chosen index is also saved in SkinSettings.
 * Listener calls and the night-mode option are checked through the sequence of theme switches each
 * test makes.
 */
package skin.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorvodex.xhs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.skin.attr.SkinTheme;
import core.app.theme.options.SkinOptions;

@RunWith(RobolectricTestRunner.class)
public class SkinManagerTest {

    private Application app;
    private SkinManager manager;

    private SkinManager start(boolean nightModeEnabled) {
        SkinOptions options = new SkinOptions();
        options.setApplication(app);
        options.setSkinEnabled(true);
        options.setNightModeEnabled(nightModeEnabled);
        SkinManager skinManager = SkinManager.init(app, options);
        skinManager.switchTheme(SkinTheme.SKIN_THEME_LIGHT);
        return skinManager;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SkinReset.forNewApplication();
        manager = start(true);
    }

    @Test
    public void taggedViewFollowsTheSkinAndBadEntriesAreSkipped() {
        View view = new View(app);
        int colour = R.color.xhsTheme_colorWhite;
        // The tag format the inflater writes: key:resId-typeName joined by '|'.
        view.setTag(R.id.xhs_theme_skin_value,
                "nosuch:" + colour + "-color|background:x-color|background:" + colour + "-color");
        manager.attachView(view);
        assertEquals(ContextCompat.getColor(app, colour), ((ColorDrawable) view.getBackground()).getColor());

        // Night re-applies the tagged attribute from the colour of the same name with the _night
        // suffix, and saves night's index as the app's skin.
        manager.switchTheme(SkinTheme.SKIN_THEME_NIGHT);
        assertEquals(ContextCompat.getColor(app, R.color.xhsTheme_colorWhite_night),
                ((ColorDrawable) view.getBackground()).getColor());
        assertEquals(SkinTheme.SKIN_THEME_NIGHT.getSkin_index(), SkinSettings.getAppSkinIndex(app));
        assertTrue(!SkinSettings.isLightThemeFor(app));
    }

    @Test
    public void listenersHearEachRealChangeOnly() {
        final List<String> heard = new ArrayList<>();
        SkinManager.SkinChangeListener listener = (m, oldSkin, newSkin) -> heard.add(oldSkin + ">" + newSkin);
        manager.addSkinChangeListener(listener);
        manager.switchTheme(SkinTheme.SKIN_THEME_NIGHT);
        manager.switchTheme(SkinTheme.SKIN_THEME_NIGHT);
        manager.switchTheme(SkinTheme.SKIN_THEME_DEFAULT);
        manager.removeSkinChangeListener(listener);
        manager.switchTheme(SkinTheme.SKIN_THEME_NIGHT);
        // Light reports as 1 and night as 2: the repeated switch to night and the switch made
        // after removal add nothing, and DEFAULT is reported as 1.
        assertEquals("[1>2, 2>1]", heard.toString());
    }

    @Test
    public void nightIsRefusedWhileTheOptionsDisableIt() {
        SkinManager skinManager = start(false);
        skinManager.switchTheme(SkinTheme.SKIN_THEME_NIGHT);
        // With night disabled the switch is ignored: the theme stays light, and the saved setting
        // still reads as light.
        assertEquals(SkinTheme.SKIN_THEME_LIGHT, skinManager.getSkinTheme());
        assertTrue(SkinSettings.isLightThemeFor(app));
    }
}
