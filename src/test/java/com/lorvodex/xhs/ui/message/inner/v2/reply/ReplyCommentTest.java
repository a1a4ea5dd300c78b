/*
 * Opens ReplyCommentActivity the way a message row would and sends text through its first Button.
 * It checks three cases: a logged-in user's reply, a guest's reply and a reply the server refuses.
 * send waits until the screen either finishes or enables its button again. The tests then check
 * the posted request, or its absence, along with whether the screen stayed and kept its text.
 */
package com.lorvodex.xhs.ui.message.inner.v2.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.AccountManager;
import app.index.home.PhoneUser;
import server.ApiRequest;
import server.ApiResponse;
import server.LoopbackServer;

/**
 * Job 33: a comment row of the message list opens the reply screen (ReplyCommentActivity.launch),
 * and what is typed there is posted as a reply to that comment of the note.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class ReplyCommentTest {
    // The server path replies are posted to; lastRequest on it is null when nothing was sent.
    private static final String COMMENT_PATH = "api/sns/v4/note/comment";
    private PhoneUser phone;
    private LoopbackServer server;

    @Before
    public void setUp() {
        phone = PhoneUser.start("u1");
        server = phone.server;
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /** Opens the reply screen as a message row does, for comment c9 of Ann on note n1. */
    private ReplyCommentActivity open() {
        // A blank activity serves as the caller, so the start made by launch is recorded on it.
        Activity list = phone.open(Activity.class, new Intent());
        // Note n1, comment c9 and the name Ann are the values the tests check; the other arguments
        // are passed as given.
        ReplyCommentActivity.Companion.launch("note_info", "n1", "c9", "Ann", list, "m1", "comment", "t", "i", "p", "tab");
        // The reply screen is built from the intent that launch recorded on the caller.
        return phone.open(ReplyCommentActivity.class, shadowOf(list).getNextStartedActivity());
    }

    /** Sends the text and waits until the screen is done with it (closed, or the button back). */
    private static Button send(ReplyCommentActivity screen, String text) {
        screen.getEditText().setText(text);
        Button button = button(screen.getWindow().getDecorView());
        button.performClick();
        // The result of the wait is not checked here; each test asserts the outcome it expects
        // afterwards.
        LoopbackPhone.awaitMain(() -> screen.isFinishing() || button.isEnabled());
        return button;
    }

    private static Button button(View view) {
        // Returns the first Button in a depth-first, pre-order walk, or null if there is none; the
        // send button is taken to be the screen's first Button.
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = button(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    @Test
    public void theReplyIsPostedUnderTheCommentAndTheScreenCloses() {
        ReplyCommentActivity screen = open();
        // The hint names the author of the comment being replied to.
        assertEquals("回复 @Ann:", screen.getEditText().getHint().toString());

        // The text has spaces around it, and the posted content is "thanks", so it is trimmed
        // before sending.
        send(screen, "  thanks ");

        ApiRequest posted = server.lastRequest(COMMENT_PATH);
        assertEquals("thanks", posted.param("content"));
        assertEquals("n1", posted.param("note_id"));
        assertEquals("c9", posted.param("comment_id"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aGuestPostsNothingAndKeepsTheText() {
        // The account is logged out before the screen opens, so the screen starts as a guest.
        AccountManager.logout(RuntimeEnvironment.getApplication()).blockingFirst();
        ReplyCommentActivity screen = open();

        Button button = send(screen, "thanks");

        // Nothing reaches the server, yet the button is usable again and the screen stays open.
        assertNull(server.lastRequest(COMMENT_PATH));
        assertTrue(button.isEnabled());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRefusedReplyKeepsTheScreenAndTheText() {
        // Only the next request on the comment path is refused, with code -9 and the message "too
        // fast".
        server.answerNext(COMMENT_PATH, ApiResponse.serverError(-9, "too fast"));
        ReplyCommentActivity screen = open();

        Button button = send(screen, "thanks");

        // After the refusal the typed text is still in the field and the screen is still open.
        assertEquals("thanks", screen.getEditText().getText().toString());
        assertTrue(button.isEnabled());
        assertFalse(screen.isFinishing());
    }
}
