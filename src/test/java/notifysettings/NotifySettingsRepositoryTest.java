/*
 * Exercises NotifySettingsRepository on its own against the loopback server, with no screen. Setup
 * seeds the same single group holding one Likes switch that is on, and fills the repository's
 * userServices field by hand before any test call. loadSettings is read with blockingFirst, so the
 * flattened row list is compared as soon as its first emission arrives. updateSwitch is driven by
 * a bare SwitchCompat whose tag holds a NotifyBean and whose checked state gives the new status.
 * The stored group is then read back to show that the save changed the server's data and not only
 * its request log.
 */
package notifysettings;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.v2.notifysettings.entity.NotifyBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.net.service.ApiHelper;
import server.ApiRequest;
import server.LoopbackServer;

/**
 * The server side of job 22: the switch groups become a title row and one row per switch, and a
 * switch row is saved by the id its switch view carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class NotifySettingsRepositoryTest {
    private LoopbackServer server;
    private NotifySettingsRepository repository;

    @Before
    public void startServer() {
        server = LoopbackPhone.start();
        JsonObject likes = new JsonObject();
        likes.addProperty("switch_id", "likes");
        likes.addProperty("switch_name", "Likes");
        likes.addProperty("status", 1);
        JsonArray switches = new JsonArray();
        switches.add(likes);
        JsonObject group = new JsonObject();
        group.addProperty("group_name", "Interactions");
        group.add("switches", switches);
        server.store().put("push_switches", "g1", group);
        repository = new NotifySettingsRepository();
        repository.userServices = ApiHelper.userServices();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theGroupsBecomeATitleAndTheirSwitchRows() {
        List<Object> rows = repository.loadSettings().blockingFirst();
        // The expected list mixes a String title row and a NotifyBean switch row, so the check
        // relies on NotifyBean comparing by value; the server's status 1 comes through as the true
        // flag.
        assertEquals(Arrays.asList("Interactions", new NotifyBean("likes", "Likes", "", true)), rows);
    }

    @Test
    public void aSwitchIsSavedByTheIdItCarries() {
        SwitchCompat switchView = new SwitchCompat(RuntimeEnvironment.getApplication());
        // The bean still says true while the view is set to unchecked; the saved status of 0 below
        // shows that the view's checked state, not the bean's flag, decides what is sent.
        switchView.setTag(new NotifyBean("likes", "Likes", null, true));
        switchView.setChecked(false);
        // blockingFirst waits for the save's first emission, and its code is expected to be 0.
        assertEquals(0, repository.updateSwitch(switchView).blockingFirst().getCode());
        ApiRequest saved = server.lastRequest("api/sns/v1/system_service/push/switch");
        assertEquals("PUT", saved.method);
        assertEquals("likes", saved.form.get("switch_id"));
        assertEquals("0", saved.form.get("status"));
        // Reads the stored group back: the first group's first switch now has status 0, so the PUT
        // changed the data and not only the log.
        assertEquals(0, server.store().list("push_switches").get(0).getAsJsonArray("switches").get(0).getAsJsonObject().get("status").getAsInt());

        // A switch that carries no id is not sent at all.
        SwitchCompat untagged = new SwitchCompat(RuntimeEnvironment.getApplication());
        // A switch with no NotifyBean tag makes the returned stream fail with
        // IllegalArgumentException; test() subscribes and records that error without throwing.
        repository.updateSwitch(untagged).test().assertError(IllegalArgumentException.class);
        // Exactly one PUT in the whole log, the one made above, shows that the untagged switch
        // sent nothing.
        assertEquals(1, server.requests().stream().filter(r -> r.method.equals("PUT")).count());
    }
}
