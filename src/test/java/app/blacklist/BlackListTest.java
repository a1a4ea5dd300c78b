/*
 * Opens the real BlackListActivityV2 against the loopback server and reads the text of its list
 * rows. Each test first stores any blocked users with block, then openList builds the activity and
 * waits until the rows are filled, because the server's answer arrives on another thread.
 * stopServer destroys the activity before stopping the server.
 */
package app.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.v2.blacklist.BlackListActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import app.setting.SettingsTestEnv;
import server.LoopbackServer;

/**
 * Job 23: the black list shows the users the server says are blocked, or a note when there are
 * none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class BlackListTest {
    private LoopbackServer server;
    private ActivityController<BlackListActivityV2> page;

    @Before
    public void startServer() {
        server = LoopbackPhone.start();
    }

    @After
    public void stopServer() {
        // Every test calls openList, so page is set by the time this runs.
        page.pause().stop().destroy();
        server.stop();
    }

    private RecyclerView openList() {
        // setup takes the activity through create, start and resume, and the list request starts
        // during that.
        page = Robolectric.buildActivity(BlackListActivityV2.class).setup();
        RecyclerView list = page.get().findViewById(R.id.recyclerView);
        // the server's answer comes on the API client's thread
        assertTrue(LoopbackPhone.awaitMain(() -> !SettingsTestEnv.rowTexts(list).isEmpty()
                && !SettingsTestEnv.rowTexts(list).get(0).isEmpty()));
        return list;
    }

    // Stores a user in the shape the block list endpoint returns: rid is "r" plus the id, and
    // images is an empty string.
    private void block(String id, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("rid", "r" + id);
        user.addProperty("userid", id);
        user.addProperty("nickname", nickname);
        user.addProperty("images", "");
        server.store().put("blocked", id, user);
    }

    @Test
    public void theBlockedUsersAreListed() {
        block("u1", "Ann");
        block("u2", "Bo");
        // The rows show the nicknames in the order the users were stored.
        assertEquals(Arrays.asList("Ann", "Bo"), SettingsTestEnv.rowTexts(openList()));
        assertEquals("GET", server.lastRequest("api/sns/v1/user/block/list").method);
    }

    @Test
    public void anEmptyListShowsTheNote() {
        // With nothing stored, the list has a single row, and that row is the note.
        assertEquals(Collections.singletonList("You have not blocked anyone"), SettingsTestEnv.rowTexts(openList()));
    }
}
