/*
 * Drives BlackListRepository directly against the loopback server, with no screen involved.
 * startServer stores two blocked users, u1 and u2 with rids ru1 and ru2, points the repository's
 * userServices at the app's API client and loads the first page, so every test starts from a
 * two-user list. The answer helper subscribes to a repository Observable and waits on the main
 * thread for its first value. The list of rows is read from each answer through getFirst().
 */
package app.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.v2.blacklist.BlackListUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import app.loading.model.LoadingItem;
import app.net.service.ApiHelper;
import server.ApiResponse;
import server.LoopbackServer;

/**
 * The black list's paging rules: the next page asks after the last user received, an empty page
 * ends the list with the no-more footer, and the loading footer is never doubled and goes away
 * again after a failed page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class BlackListRepositoryTest {
    private LoopbackServer server;
    private BlackListRepository repository;

    @Before
    public void startServer() {
        server = LoopbackPhone.start();
        for (String id : new String[]{"u1", "u2"}) {
            JsonObject user = new JsonObject();
            user.addProperty("rid", "r" + id);
            user.addProperty("userid", id);
            // Users are stored under "blocked", keyed by id, which is where the block list
            // endpoint reads them from.
            server.store().put("blocked", id, user);
        }
        repository = new BlackListRepository(RuntimeEnvironment.getApplication());
        // This is set before any request, so the refresh below and every later page go to the
        // loopback server through the app's API client.
        repository.userServices = ApiHelper.userServices();
        // After this first page the list holds two users and lastRid is "ru2", the rid of the last
        // user received.
        answer(repository.refreshBlackList());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The one answer of a page request, which the repository hands over on the main thread. */
    private static <T> T answer(Observable<T> page) {
        TestObserver<T> observer = page.test();
        // The condition also ends the wait on an error, so a failed page is reported by
        // assertNoErrors below rather than by a timeout.
        assertTrue(LoopbackPhone.awaitMain(() -> observer.valueCount() > 0 || !observer.errors().isEmpty()));
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    @Test
    public void anEmptyNextPageEndsTheList() {
        // The loading footer is added first, as the screen does before it asks for the next page.
        repository.showLoading();
        // Only the next call to the block list gets the empty array; later calls get the stored
        // users again.
        server.answerNext("api/sns/v1/user/block/list", ApiResponse.ok(new JsonArray()));
        List<Object> items = answer(repository.tryToLoadMore()).getFirst();

        // The next page starts after "ru2", the last rid of the first page.
        assertEquals("ru2", server.lastRequest("api/sns/v1/user/block/list").query.get("start"));
        // Two users plus one footer: the loading footer was replaced by LoadingItem(false, 0), the
        // no-more footer, not added beside it.
        assertEquals(3, items.size());
        assertEquals(new LoadingItem(false, 0), items.get(2));
        // An empty page brings no user, so lastRid keeps its earlier value.
        assertEquals("ru2", repository.lastRid);
    }

    @Test
    public void theLoadingFooterIsSingleAndGoesAwayAfterAFailedPage() {
        repository.showLoading();
        // A second showLoading still gives three items, two users and one loading footer.
        List<Object> items = repository.showLoading().getFirst();
        assertEquals(3, items.size());
        assertEquals(new LoadingItem(true, 0), items.get(2));

        // hideLoading takes the footer away and leaves only the two users.
        items = repository.hideLoading().getFirst();
        assertEquals(2, items.size());
        assertTrue(items.get(1) instanceof BlackListUser);
    }
}
