/*
 * Opens the personalization screen under Robolectric with the key-value store on
 * SharedPreferences. It checks that the switch shows and writes the config_personalization int,
 * which the assertions show as 1 for on and 0 for off. Each test builds its own activity through
 * open, so the switch reflects whatever was stored before that call. Reads use -1 as their
 * default, so a missing key can never pass as 0 or 1.
 */
package app.setting.personalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ui.setting.personalization.PersonalizationSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.main.storage.KeyValueStore;
import app.setting.SettingsTestEnv;

/**
 * Job 20: the personalization switch, on the screen the privacy page's personalization row opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalizationSettingTest {

    @Before
    public void usePreferences() {
        // Runs before any activity is built, so the screen reads and writes the test's
        // SharedPreferences.
        SettingsTestEnv.usePreferences();
    }

    private PersonalizationSettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalizationSettingActivity.class);
        // setup takes the activity through create, start, resume and becoming visible before it is
        // returned.
        return Robolectric.buildActivity(PersonalizationSettingActivity.class, intent).setup().get();
    }

    @Test
    public void turningTheSwitchStoresTheChoice() {
        PersonalizationSettingActivity activity = open();
        SwitchCompat personalization = activity.findViewById(R.id.personalizationSwitch);
        // Personalization is on until the user turns it off.
        assertTrue(personalization.isChecked());

        // The first click turns the switch off and stores 0; the second turns it back on and
        // stores 1.
        personalization.performClick();
        assertEquals(0, KeyValueStore.getDefault().getInt("config_personalization", -1));
        personalization.performClick();
        assertEquals(1, KeyValueStore.getDefault().getInt("config_personalization", -1));
    }

    @Test
    public void theStoredChoiceIsShownAndBackCloses() {
        // Written before the screen opens, so the screen reads 0 when it is created.
        KeyValueStore.getDefault().putInt("config_personalization", 0);
        PersonalizationSettingActivity activity = open();
        SwitchCompat personalization = activity.findViewById(R.id.personalizationSwitch);
        assertFalse(personalization.isChecked());
        // Showing the stored state writes nothing back.
        assertEquals(0, KeyValueStore.getDefault().getInt("config_personalization", -1));

        // The back icon is the first ImageView found under the header view.
        SettingsTestEnv.backIcon(activity.findViewById(R.id.header)).performClick();
        assertTrue(activity.isFinishing());
    }

}
