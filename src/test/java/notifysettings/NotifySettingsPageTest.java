/*
 * Checks the notification settings screen against a loopback server. Setup seeds one group titled
 * Interactions that holds a single Likes switch which is on; the test opens
 * NotifySettingsActivityV2, waits on the main thread until the list shows the group, then clicks
 * the switch and waits for the save request. A new server is started before every test and stopped
 * after it, and the activity is paused, stopped and destroyed before that stop. Both waits are
 * asserted, so a list that never fills or a save that never arrives fails the test.
 */
package notifysettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.v2.notifysettings.NotifySettingsActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.setting.SettingsTestEnv;
import server.ApiRequest;
import server.LoopbackServer;

/**
 * Job 22: the notification settings page, started with the intent PageRouter.openNotifySettings
 * builds for "xhsdiscover://notification_setting", shows the server's switch groups; turning a
 * switch saves it on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class NotifySettingsPageTest {
    private LoopbackServer server;
    private ActivityController<NotifySettingsActivityV2> page;

    @Before
    public void startServer() {
        server = LoopbackPhone.start();
        JsonObject likes = new JsonObject();
        likes.addProperty("switch_id", "likes");
        likes.addProperty("switch_name", "Likes");
        // A status of 1 means on, which is why the switch is expected to be checked when the page
        // first shows.
        likes.addProperty("status", 1);
        JsonArray switches = new JsonArray();
        switches.add(likes);
        JsonObject group = new JsonObject();
        group.addProperty("group_name", "Interactions");
        group.add("switches", switches);
        // Stored in the push_switches collection under key g1; the group title and switch name
        // asserted below come only from this entry.
        server.store().put("push_switches", "g1", group);
    }

    @After
    public void stopServer() {
        page.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void theServersSwitchesAreShownAndATurnIsSaved() {
        page = Robolectric.buildActivity(NotifySettingsActivityV2.class,
                new Intent(RuntimeEnvironment.getApplication(), NotifySettingsActivityV2.class)).setup();
        RecyclerView list = page.get().findViewById(R.id.recyclerView);
        // The rows arrive asynchronously from the server, so the list is polled on the main thread
        // until the group title shows before any position is read.
        assertTrue(LoopbackPhone.awaitMain(() -> SettingsTestEnv.rowTexts(list).contains("Interactions")));
        assertEquals("Interactions", SettingsTestEnv.rowTexts(list).get(0));
        // getChildAt counts laid-out child views: index 0 is the group title row and index 1 is
        // the Likes row, which holds only while this short list fits on screen.
        View row = list.getChildAt(1);
        assertEquals("Likes", ((TextView) row.findViewById(R.id.notifySwitchName)).getText().toString());

        SwitchCompat likes = row.findViewById(R.id.notifySwitch);
        assertTrue(likes.isChecked());
        // One click turns the switch from on to off, so the save should carry switch_id likes with
        // status 0.
        likes.performClick();
        // lastRequest gives the newest request on this path; the wait ends only once that request
        // is a PUT, meaning the save was sent.
        assertTrue(LoopbackPhone.awaitMain(() -> server.lastRequest("api/sns/v1/system_service/push/switch").method.equals("PUT")));

        ApiRequest saved = server.lastRequest("api/sns/v1/system_service/push/switch");
        assertEquals("likes", saved.form.get("switch_id"));
        assertEquals("0", saved.form.get("status"));
    }
}
