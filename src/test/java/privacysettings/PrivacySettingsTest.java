package privacysettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ui.setting.personalization.PersonalizationSettingActivity;
import com.lorvodex.xhs.v2.blacklist.BlackListActivityV2;
import com.lorvodex.xhs.v2.privacy.PrivacySettingsActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.setting.SettingsTestEnv;
import server.ApiRequest;
import server.LoopbackServer;

/**
 * Job 21: the privacy settings page shows the server's privacy switches and its two arrow rows;
 * turning a switch sends all five settings with that one changed.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsTest {
    private LoopbackServer server;

    @Before
    public void startServer() {
        SettingsTestEnv.usePreferences();
        server = SettingsTestEnv.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private PrivacySettingsActivityV2 open() {
        PrivacySettingsActivityV2 activity = Robolectric.buildActivity(PrivacySettingsActivityV2.class).setup().get();
        SettingsTestEnv.idle();
        return activity;
    }

    @Test
    public void theServersSwitchesAreShownAndATurnIsSaved() {
        PrivacySettingsActivityV2 activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Only people I follow can comment", "Only receive mentions from people I follow",
                "Do not let others find me by phone number", "Do not let others find me by linked accounts",
                "Hide my notes from the nearby feed", "Blocked accounts", "Personalization"), SettingsTestEnv.rowTexts(list));

        SwitchCompat comments = (SwitchCompat) SettingsTestEnv.row(list, "Only people I follow can comment");
        assertFalse(comments.isChecked());
        comments.performClick();
        SettingsTestEnv.idle();

        ApiRequest saved = server.lastRequest("api/sns/v2/user/privacy");
        assertEquals("PUT", saved.method);
        assertEquals("1", saved.form.get("only_followings_can_comment"));
        assertEquals("0", saved.form.get("disabled_search_from_phone"));
        JsonObject stored = server.store().value("privacy", null);
        assertTrue(stored.get("only_followings_can_comment").getAsBoolean());
    }

    @Test
    public void theArrowRowsOpenTheBlackListAndThePersonalizationSettings() {
        PrivacySettingsActivityV2 activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        SettingsTestEnv.row(list, "Blocked accounts").performClick();
        Intent blackList = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlackListActivityV2.class.getName(), blackList.getComponent().getClassName());

        SettingsTestEnv.row(list, "Personalization").performClick();
        Intent personalization = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalizationSettingActivity.class.getName(), personalization.getComponent().getClassName());
    }
}
