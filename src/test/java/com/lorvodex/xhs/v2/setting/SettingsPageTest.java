package com.lorvodex.xhs.v2.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.v2.notifysettings.NotifySettingsActivityV2;
import com.lorvodex.xhs.v2.privacy.PrivacySettingsActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import java.util.List;

import app.config.ConfigStoreProvider;
import app.setting.SettingsTestEnv;
import server.LoopbackServer;

/**
 * Job 16: the main settings list, started with the intent PageRouter.openSettings builds for
 * "xhsdiscover://settings", shows its rows with the event the server announces; a row's text
 * decides which page it opens. Job 19: where the config turns teenager mode on, its row opens the
 * teenager-mode guide with the mode's state.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {
    private LoopbackServer server;

    @Before
    public void startServer() {
        SettingsTestEnv.usePreferences();
        XhsApplication.Companion.setAppContext(RuntimeEnvironment.getApplication());
        server = SettingsTestEnv.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        ConfigStoreProvider.get().setValue("android_teenager_mode", "false", false);
    }

    @Test
    public void theRowsAreShownAndOpenTheirPages() {
        JsonObject event = new JsonObject();
        event.addProperty("title", "Summer event");
        event.addProperty("link", "xhsdiscover://summer");
        JsonObject answer = new JsonObject();
        answer.add("event", event);
        server.store().set("setting_event", answer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivityV2.class);
        SettingActivityV2 activity = Robolectric.buildActivity(SettingActivityV2.class, intent).setup().get();
        SettingsTestEnv.idle();

        assertTrue(server.lastRequest("api/sns/v1/system_service/setting_event") != null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> rows = SettingsTestEnv.rowTexts(list);
        assertTrue(rows.toString(), rows.contains(activity.getString(R.string.setting_notifications)));
        assertTrue(rows.toString(), rows.contains(activity.getString(R.string.setting_about_us)));
        assertTrue(rows.toString(), rows.contains("Summer event"));

        SettingsTestEnv.row(list, activity.getString(R.string.setting_notifications)).performClick();
        SettingsTestEnv.idle();
        assertEquals(NotifySettingsActivityV2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = SettingsTestEnv.LinkRecordingApp.class)
    public void theTeenagerRowOpensTheGuideWithTheModesState() {
        ConfigStoreProvider.get().setValue("android_teenager_mode", "true", false);
        SettingsTestEnv.LinkRecordingApp app = (SettingsTestEnv.LinkRecordingApp) RuntimeEnvironment.getApplication();
        SettingActivityV2 activity = Robolectric.buildActivity(SettingActivityV2.class,
                new Intent(app, SettingActivityV2.class)).setup().get();
        SettingsTestEnv.idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        SettingsTestEnv.row(list, activity.getString(R.string.teenager_mode_title)).performClick();
        SettingsTestEnv.idle();
        assertEquals(Collections.singletonList("xhsdiscover://rn/app-settings/teenager/guide?status=1"), app.links);
    }
}
