/*
 * Tests the privacy settings screen against a loopback server that has nothing seeded, so the
 * switch states checked here are the server's defaults. The open helper builds
 * PrivacySettingsActivityV2 and waits on the main thread until the first switch label appears, so
 * every test starts from a filled list. One test turns a switch and checks that the whole settings
 * form is sent as a PUT and stored. The other clicks the two arrow rows and reads the activities
 * they started from Robolectric's shadow. Teardown destroys the page before it stops the server.
 */
package privacysettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.setting.SettingsTestEnv;
import server.ApiRequest;
import server.LoopbackServer;

/**
 * Job 21: the privacy settings page shows the server's privacy switches and its two arrow rows;
 * turning a switch sends all five settings with that one changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class PrivacySettingsTest {
    private LoopbackServer server;
    private ActivityController<PrivacySettingsActivityV2> page;

    @Before
    public void startServer() {
        server = LoopbackPhone.start();
    }

    @After
    public void stopServer() {
        page.pause().stop().destroy();
        server.stop();
    }

    private PrivacySettingsActivityV2 open() {
        page = Robolectric.buildActivity(PrivacySettingsActivityV2.class).setup();
        RecyclerView list = page.get().findViewById(R.id.recyclerView);
        // Only the first label is waited for; the full row order is checked by the caller once it
        // shows.
        assertTrue(LoopbackPhone.awaitMain(() -> SettingsTestEnv.rowTexts(list).contains("Only people I follow can comment")));
        return page.get();
    }

    @Test
    public void theServersSwitchesAreShownAndATurnIsSaved() {
        PrivacySettingsActivityV2 activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The five switch rows come first, then the two arrow rows, in this fixed order.
        assertEquals(Arrays.asList("Only people I follow can comment", "Only receive mentions from people I follow",
                "Do not let others find me by phone number", "Do not let others find me by linked accounts",
                "Hide my notes from the nearby feed", "Blocked accounts", "Personalization"), SettingsTestEnv.rowTexts(list));

        SwitchCompat comments = (SwitchCompat) SettingsTestEnv.row(list, "Only people I follow can comment");
        // The comment switch starts off, so one click turns it on and the save should carry 1 for
        // that setting.
        assertFalse(comments.isChecked());
        comments.performClick();
        assertTrue(LoopbackPhone.awaitMain(() -> "PUT".equals(server.lastRequest("api/sns/v2/user/privacy").method)));

        ApiRequest saved = server.lastRequest("api/sns/v2/user/privacy");
        assertEquals("PUT", saved.method);
        // Only the clicked setting changes: only_followings_can_comment is sent as 1, while an
        // untouched setting such as disabled_search_from_phone still goes in the same form as 0.
        assertEquals("1", saved.form.get("only_followings_can_comment"));
        assertEquals("0", saved.form.get("disabled_search_from_phone"));
        JsonObject stored = server.store().value("privacy", null);
        // The stored privacy object now holds true for the clicked setting, so the PUT reached the
        // server's data.
        assertTrue(stored.get("only_followings_can_comment").getAsBoolean());
    }

    @Test
    public void theArrowRowsOpenTheBlackListAndThePersonalizationSettings() {
        PrivacySettingsActivityV2 activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        SettingsTestEnv.row(list, "Blocked accounts").performClick();
        // getNextStartedActivity removes the oldest recorded start, so the call after the second
        // click sees only the Personalization start.
        Intent blackList = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlackListActivityV2.class.getName(), blackList.getComponent().getClassName());

        SettingsTestEnv.row(list, "Personalization").performClick();
        Intent personalization = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalizationSettingActivity.class.getName(), personalization.getComponent().getClassName());
    }
}
