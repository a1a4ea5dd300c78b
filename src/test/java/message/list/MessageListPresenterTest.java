/*
 * Exercises MessageListPresenter against a loopback phone user's server. Messages are delivered
 * into a box with rising scores, the presenter is opened as the activity sets it up, and the
 * requests it makes are read back from the server. The anonymous view records each loading, done
 * and render call in calls and every rendered title in shown, so tests can assert both the order
 * of view calls and the page parameters. open and loadMore bind an action and wait for a new done.
 */
package message.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.index.home.PhoneUser;
import app.report.tag.NotifyItem;
import server.ApiRequest;
import server.ApiResponse;
import server.LoopbackServer;
import server.handlers.MessageServicesHandler;

/**
 * Job 32's rules: the V2 message list (likes and collects, or mentions) asks its box for the
 * unread count first, marks the box read, and pages on from the last row's score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class MessageListPresenterTest {
    private PhoneUser phone;
    private LoopbackServer server;
    private final List<String> shown = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();

    private final MessageListView view = new MessageListView() {
        @Override
        public void showLoading() {
            calls.add("loading");
        }

        @Override
        public void hideLoading() {
            calls.add("done");
        }

        @Override
        public void renderMessages(List<NotifyItem> messages, boolean isFirstPage, boolean isLoadMore) {
            calls.add("render first=" + isFirstPage + " more=" + isLoadMore);
            for (NotifyItem item : messages) {
                shown.add(item.getTitle());
            }
        }
    };

    @Before
    public void setUp() {
        // Starts phone user u1, whose server the tests deliver to and read from; tearDown stops
        // it.
        phone = PhoneUser.start("u1");
        server = phone.server;
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    // Stores one message in the named box, using the score as its id too, so paging by score shows
    // up directly in the start parameter.
    private void deliver(String box, long score, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(score));
        item.addProperty("score", score);
        item.addProperty("title", title);
        MessageServicesHandler.deliver(server.store(), box, item);
    }

    // The unread count becomes the page size, so the first request asks for exactly that many
    // rows; with 0 it asks for 20, as the mentions test shows.
    private MessageListPresenter open(int listType, int unread) {
        // as MsgV2Activity sets its presenter up
        MessageListPresenter presenter = new MessageListPresenter(view, listType);
        presenter.setPageSize(unread);
        presenter.bindPayload(new MessageListPresenter.RefreshAction());
        // Returns once the first page has finished, which is the first done call.
        LoopbackPhone.awaitMain(() -> calls.contains("done"));
        return presenter;
    }

    /** Asks for the next page and waits until the list is done with it. */
    private void loadMore(MessageListPresenter presenter) {
        // Remembers how many calls exist, so the wait only ends on a done added after this request
        // and not on the one from opening.
        int before = calls.size();
        presenter.bindPayload(new MessageListPresenter.LoadMoreAction());
        LoopbackPhone.awaitMain(() -> calls.lastIndexOf("done") >= before);
    }

    private String page(String path) {
        ApiRequest request = server.lastRequest(path);
        // Joins the last request's start and num parameters as start/num for comparison.
        return request.param("start") + "/" + request.param("num");
    }

    @Test
    public void likesListShowsTheUnreadFirstThenPagesOnFromTheLastScore() {
        deliver("likes", 11, "Ann liked");
        deliver("likes", 12, "Bo collected");
        deliver("likes", 13, "Cy liked");
        // Three liked messages with two unread: the first page asks for 2 and shows Ann and Bo.
        MessageListPresenter presenter = open(1, 2);

        assertEquals(Arrays.asList("Ann liked", "Bo collected"), shown);
        assertEquals("/2", page("api/sns/v2/message/you/likes"));
        // Marking the box read follows the page, so the test waits for the v5 message request and
        // checks that its type names the likes box.
        assertTrue(LoopbackPhone.awaitMain(() -> server.lastRequest("api/sns/v5/message") != null));
        assertEquals("you/likes", server.lastRequest("api/sns/v5/message").param("type"));
        assertEquals(Arrays.asList("loading", "done", "render first=true more=true"), calls);

        loadMore(presenter);
        // The next page starts from 12, the score of the last row shown (Bo), and asks for 20.
        assertEquals("12/20", page("api/sns/v2/message/you/likes"));
        assertEquals("Cy liked", shown.get(2));
        // That page brings one row of the 20 asked for and renders with more=false.
        assertEquals("render first=false more=false", calls.get(calls.size() - 1));
    }

    @Test
    public void mentionsGoToTheirBoxAndAFailedPageKeepsTheCursor() {
        deliver("mentions", 21, "Ann mentioned you");
        MessageListPresenter presenter = open(2, 0);
        assertEquals("/20", page("api/sns/v2/message/you/mentions"));
        assertTrue(LoopbackPhone.awaitMain(() -> server.lastRequest("api/sns/v5/message") != null));
        assertEquals("you/mentions", server.lastRequest("api/sns/v5/message").param("type"));

        // The next mentions request is answered with a server error; the list still ends with done
        // and renders nothing.
        server.answerNext("api/sns/v2/message/you/mentions", ApiResponse.serverError(-1, "busy"));
        loadMore(presenter);
        assertEquals("done", calls.get(calls.size() - 1));
        loadMore(presenter);
        // After the failed page the cursor is still 21, the score of the only row, so the retry
        // asks from the same start.
        assertEquals("21/20", page("api/sns/v2/message/you/mentions"));
        assertEquals(Arrays.asList("Ann mentioned you"), shown);
    }
}
