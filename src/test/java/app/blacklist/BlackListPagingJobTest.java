/*
 * Opens the black list screen against a loopback server holding twelve blocked users and checks
 * its paging: the first load shows ten users, and a scroll to the end loads the rest. The last
 * block-list request must start after r10 and ask for ten, and the twelve rids shown must all
 * differ.
 */
package app.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.v2.blacklist.BlackListActivityV2;
import com.lorvodex.xhs.v2.blacklist.BlackListUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.index.home.PhoneUser;
import server.ApiRequest;

/**
 * Job 23 (paging): a long black list, opened as the privacy settings open it, comes in pages of
 * ten; scrolling to its end asks for the users after the last one shown, so each shows once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class BlackListPagingJobTest {
    private PhoneUser phone;

    @Before
    public void setUp() {
        phone = PhoneUser.start("me");
        // Each user's rid runs from r1 to r12 and is stored under its userid, u1 to u12; the rid
        // is what the list pages by.
        for (int i = 1; i <= 12; i++) {
            JsonObject user = new JsonObject();
            user.addProperty("rid", "r" + i);
            user.addProperty("userid", "u" + i);
            user.addProperty("nickname", "User " + i);
            user.addProperty("images", "");
            phone.server.store().put("blocked", "u" + i, user);
        }
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    // Keeps only the BlackListUser items from the adapter, in order, so other row types do not
    // count, and returns their rids.
    private static List<String> shownUsers(RecyclerView list) {
        List<String> users = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (item instanceof BlackListUser) {
                users.add(((BlackListUser) item).getRid());
            }
        }
        return users;
    }

    @Test
    public void theListPagesOnAfterTheLastUserShown() {
        BlackListActivityV2 page = phone.open(BlackListActivityV2.class, new Intent());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertTrue(LoopbackPhone.awaitMain(() -> shownUsers(list).size() == 10));

        // 100000 px is far beyond ten rows, so the list is at its end however tall the rows are.
        list.scrollBy(0, 100000);
        assertTrue(LoopbackPhone.awaitMain(() -> shownUsers(list).size() == 12));

        ApiRequest next = phone.server.lastRequest("api/sns/v1/user/block/list");
        // start is r10, the rid of the tenth and last user on the first page, and num is the page
        // size of ten.
        assertEquals("r10", next.param("start"));
        assertEquals("10", next.param("num"));
        assertEquals("r12", shownUsers(list).get(11));
        // Twelve distinct rids among twelve rows means no user was shown twice.
        assertEquals(12, new HashSet<>(shownUsers(list)).size());
    }
}
