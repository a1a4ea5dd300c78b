/*
 * Drives the about screen under Robolectric. The first case reads its version line and row labels
 * and then clicks its back icon. The second runs under an application that records opened links,
 * clicks the three link rows and then clicks the diagnosis row. SettingsTestEnv prepares
 * preferences before each screen is built, and it is idled after every step that can post work, so
 * the assertions see the settled screen.
 */
package about.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.netdiagnose.NetDiagnoseActivity;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.v2.about.AboutActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.setting.SettingsTestEnv;

/**
 * Job 24: the about page, started with the intent PageRouter.openAboutPage builds for
 * "xhsdiscover://about", shows the version line and its five rows; its back icon closes it, and
 * each link row opens the link of its page, the network diagnosis row the diagnosis screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {

    @Test
    public void theVersionAndTheRowsAreShownAndBackCloses() {
        SettingsTestEnv.usePreferences();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivityV2.class);
        // setup() takes the activity through create, start and resume, so the views exist before
        // the idle and the lookups below.
        AboutActivityV2 activity = Robolectric.buildActivity(AboutActivityV2.class, intent).setup().get();
        SettingsTestEnv.idle();

        String version = ((TextView) activity.findViewById(R.id.versionTV)).getText().toString();
        // The exact version and build text is fixed, so any change to how the line is composed
        // fails here.
        assertEquals("Version 6.70.0 Build a4851e2", version);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Order matters: the five labels are compared as a list against the row texts in display
        // order.
        assertEquals(Arrays.asList(activity.getString(R.string.user_settings_about_version),
                activity.getString(R.string.user_settings_about_suggections),
                activity.getString(R.string.user_settings_about_usage_norm),
                activity.getString(R.string.user_settings_about_user_protocol),
                activity.getString(R.string.user_settings_about_privacy_protocol)), SettingsTestEnv.rowTexts(list));

        // The back icon is looked up inside the header view, and clicking it must leave the
        // activity finishing once idled.
        SettingsTestEnv.backIcon(activity.findViewById(R.id.header)).performClick();
        SettingsTestEnv.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(application = SettingsTestEnv.LinkRecordingApp.class)
    public void eachLinkRowOpensItsPage() {
        SettingsTestEnv.usePreferences();
        // The cast only holds because the Config above makes LinkRecordingApp the application for
        // this case.
        SettingsTestEnv.LinkRecordingApp app = (SettingsTestEnv.LinkRecordingApp) RuntimeEnvironment.getApplication();
        AboutActivityV2 activity = Robolectric.buildActivity(AboutActivityV2.class,
                new Intent(app, AboutActivityV2.class)).setup().get();
        SettingsTestEnv.idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        SettingsTestEnv.row(list, activity.getString(R.string.user_settings_about_usage_norm)).performClick();
        SettingsTestEnv.row(list, activity.getString(R.string.user_settings_about_user_protocol)).performClick();
        SettingsTestEnv.row(list, activity.getString(R.string.user_settings_about_privacy_protocol)).performClick();
        // One idle follows all three clicks, and the recorded links must come out in click order.
        SettingsTestEnv.idle();
        assertEquals(Arrays.asList("https://www.notes-app.example/user/community-rule",
                "https://www.notes-app.example/mobile/terms", "https://www.notes-app.example/privacy"), app.links);

        // The row labelled by user_settings_about_suggections is the one that starts the network
        // diagnosis screen.
        SettingsTestEnv.row(list, activity.getString(R.string.user_settings_about_suggections)).performClick();
        SettingsTestEnv.idle();
        // getNextStartedActivity hands back the intent the activity started without launching that
        // screen, so only its component and extras are checked.
        Intent diagnosis = shadowOf(activity).getNextStartedActivity();
        assertEquals(NetDiagnoseActivity.class.getName(), diagnosis.getComponent().getClassName());
        // Only the presence of the user id extra is checked, not its value.
        assertTrue(diagnosis.hasExtra("USER_ID_INTENT_KEY"));
    }
}
