/*
 * Feeds message-center detect payloads straight into MessagesManager.onPushDetected. It checks the
 * counts that a worker thread writes into user u1's MsgHeader and the total on the badges. setUp
 * backs the key-value store with SharedPreferences, logs u1 in, seeds a header with a comment
 * count of 2 and clears the MessagesManager singleton. The write happens off the test thread, so
 * tests poll the store through awaitLikes instead of reading it once.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorvodex.chatbase.db.entity.MsgHeader;
import com.lorvodex.chatbase.manager.MsgDbManager;
import com.lorvodex.entities.MessageSummary;
import com.lorvodex.utils.XYUtilsCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.AccountManager;
import app.core.chat.badge.BadgeManager;
import app.core.main.storage.KeyValueStore;
import lib.core.account.entities.UserInfo2;

/**
 * Job 35: the unread counts that a message-center push over the long link carries reach the
 * message store and the badges; older pushes are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesManagerTest {

    private MsgDbManager store;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.application = app;
        // what KeyValueStore.init(context, true) sets (its MMKV native library does not load here)
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
        // Dropping cached instances makes later lookups open them with the SharedPreferences
        // setting above.
        KeyValueStore.instances.clear();
        UserInfo2 user = new UserInfo2();
        user.setUserid("u1");
        AccountManager.login(user, "phone", false);
        store = MsgDbManager.getInstances();
        MsgHeader header = new MsgHeader();
        header.setId("u1");
        header.setComment(2);
        store.saveMsgHeader(header);
        // A null singleton gives each test a new manager, with no lastPushId or configTime left
        // over from an earlier test.
        MessagesManager.instance = null;
    }

    @After
    public void tearDown() {
        // Releases the store opened in setUp.
        store.release();
    }

    /**
     * Builds the payload shape the pipeline reads, with the counts under you.connections,
     * you.mentions and you.likes.
     */
    private static String detect(int connections, int mentions, int likes) {
        return "{\"you\":{\"connections\":" + connections + ",\"mentions\":" + mentions + ",\"likes\":" + likes + "}}";
    }

    /** Waits for the detect pipeline's worker thread to write the likes count. */
    private MsgHeader awaitLikes(int likes) throws InterruptedException {
        // Polls every 20 ms for up to 5 seconds. On timeout it returns the last header read, so
        // the caller's assert shows the stale value.
        long end = System.currentTimeMillis() + 5000;
        MsgHeader header = store.getMsgHeader("u1");
        while (header.getLike() != likes && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            header = store.getMsgHeader("u1");
        }
        return header;
    }

    @Test
    public void pushedCountsReachTheStoreAndTheBadgesButUnknownCountsKeepTheStoredOne() throws Exception {
        // Push id 5 carries connections 3, mentions -1 (unknown) and likes 7, at time 2000.
        MessagesManager.getInstance().onPushDetected(5L, detect(3, -1, 7), 2000L);

        MsgHeader header = awaitLikes(7);
        assertEquals(7, header.getLike());
        // connections is stored as the fans count and likes as the like count.
        assertEquals(3, header.getFans());
        // -1 means unknown: the stored count stays
        assertEquals(2, header.getComment());
        // The total of 10 is 3 plus 7, so the stored comment count of 2 is not added to the
        // badges.
        assertEquals(10, BadgeManager.getInstance().getTotalCount());
    }

    @Test
    public void aPushNotNewerThanTheLastOneOrTheLastSummaryIsDropped() throws Exception {
        MessagesManager manager = MessagesManager.getInstance();
        // The first push sets lastPushId to 5 and its time to 2000, and every later push is
        // measured against these.
        manager.onPushDetected(5L, detect(1, 1, 1), 2000L);
        awaitLikes(1);
        // same push id, older time, time not after the last applied summary: all dropped
        manager.onPushDetected(5L, detect(9, 9, 9), 3000L);
        manager.onPushDetected(6L, detect(9, 9, 9), 1500L);
        MessageSummary summary = new MessageSummary();
        summary.configTime = 5000L;
        // Before configTime is set, a summary at 5000 counts as newer than the config.
        assertTrue(manager.isNewerThanConfig(summary));
        manager.configTime = 5000L;
        manager.onPushDetected(7L, detect(9, 9, 9), 4000L);
        // The push at 4000 has a new id but is not after configTime 5000, so it is dropped and
        // lastPushId stays 5.
        assertEquals(5L, manager.lastPushId);
        // the next newer push goes through
        manager.onPushDetected(8L, detect(4, 4, 4), 6000L);
        assertEquals(4, awaitLikes(4).getLike());
        // A summary at 4999 is not newer, since the config time here is at least 5000.
        summary.configTime = 4999L;
        assertFalse(manager.isNewerThanConfig(summary));
    }

    @Test
    public void malformedOrEmptyPushesAreDroppedAndThePipelineGoesOn() throws Exception {
        MessagesManager manager = MessagesManager.getInstance();
        // Neither the malformed nor the empty payload may stop the pipeline: the third push still
        // reaches the store with likes 5.
        manager.onPushDetected(1L, "{not json", 100L);
        manager.onPushDetected(2L, "", 200L);
        manager.onPushDetected(3L, detect(0, 0, 5), 300L);
        MsgHeader header = awaitLikes(5);
        assertNotNull(header);
        assertEquals(5, header.getLike());
    }
}
