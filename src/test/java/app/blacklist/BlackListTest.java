package app.blacklist;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.v2.blacklist.BlackListActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.setting.SettingsTestEnv;
import server.LoopbackServer;

/**
 * Job 23: the black list shows the users the server says are blocked, or a note when there are
 * none.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {
    private LoopbackServer server;

    @Before
    public void startServer() {
        SettingsTestEnv.usePreferences();
        SettingsTestEnv.useImages();
        server = SettingsTestEnv.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private RecyclerView openList() {
        BlackListActivityV2 activity = Robolectric.buildActivity(BlackListActivityV2.class).setup().get();
        SettingsTestEnv.idle();
        return activity.findViewById(R.id.recyclerView);
    }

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
        assertEquals(Arrays.asList("Ann", "Bo"), SettingsTestEnv.rowTexts(openList()));
        assertEquals("GET", server.lastRequest("api/sns/v1/user/block/list").method);
    }

    @Test
    public void anEmptyListShowsTheNote() {
        assertEquals(Collections.singletonList("You have not blocked anyone"), SettingsTestEnv.rowTexts(openList()));
    }
}
