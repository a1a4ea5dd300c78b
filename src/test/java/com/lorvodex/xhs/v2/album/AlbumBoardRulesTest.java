/*
 * Robolectric tests for who may manage a board and what removing notes does. setUp stores a board
 * "mine" owned by the signed-in user "me" and a board "theirs" owned by another user, each with
 * two notes; open loads one through its deep link and taps the manage action. The tests then check
 * the edit bar and select buttons, and after a removal the collect request and the store.
 */
package com.lorvodex.xhs.v2.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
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

import java.lang.reflect.Field;

import app.index.home.PhoneUser;

/**
 * The board page's manage rules: only the owner's board can be managed, and removing the picked
 * notes takes them out of the board on the server and from the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class AlbumBoardRulesTest {
    private PhoneUser phone;

    @Before
    public void setUp() {
        phone = PhoneUser.start("me");
        // Touch mode keeps taps from moving focus and scrolling the list.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        for (String id : new String[]{"mine", "theirs"}) {
            JsonObject board = new JsonObject();
            board.addProperty("id", id);
            board.addProperty("total", 2);
            board.addProperty("fans", 0);
            JsonObject user = new JsonObject();
            // Only the "mine" board's user id matches the signed-in user, and that match is what
            // the tests expect to allow managing.
            user.addProperty("userid", id.equals("mine") ? "me" : "someone");
            board.add("user", user);
            phone.server.store().put("boards", id, board);
            for (int i = 1; i <= 2; i++) {
                JsonObject note = new JsonObject();
                // Note ids are prefixed with the board id, e.g. mine-n1 and mine-n2, so the two
                // boards' notes stay distinct in the one notes collection.
                note.addProperty("id", id + "-n" + i);
                JsonArray boards = new JsonArray();
                boards.add(id);
                note.add("boards", boards);
                phone.server.store().put("notes", id + "-n" + i, note);
            }
        }
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /** The board page as its link opens it, with manage tapped once its notes are listed. */
    private AlbumActivityV2 open(String boardId) throws Exception {
        AlbumActivityV2 page = phone.open(Routers.build("xhsdiscover://board/" + boardId), AlbumActivityV2.class);
        RecyclerView list = page.findViewById(R.id.albumRecycleView);
        // Three rows: the header and the two stored notes.
        assertTrue(LoopbackPhone.awaitMain(() -> list.getAdapter().getItemCount() == 3));
        Field field = ActionBarCommon.class.getDeclaredField("rightTextView");
        field.setAccessible(true);
        ((TextView) field.get(page.findViewById(R.id.matrix_album_abc))).performClick();
        // the manage switch redraws the list on the main thread
        long end = System.currentTimeMillis() + 300;
        LoopbackPhone.awaitMain(() -> System.currentTimeMillis() > end);
        return page;
    }

    @Test
    public void anotherUsersBoardCannotBeManaged() throws Exception {
        AlbumActivityV2 page = open("theirs");
        RecyclerView list = page.findViewById(R.id.albumRecycleView);
        // For a board whose user is not the signed-in one, the manage bar stays gone and notes
        // show no select button.
        assertEquals(View.GONE, page.findViewById(R.id.edit_layout).getVisibility());
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).isShown());
    }

    @Test
    public void removingPickedNotesTakesThemOutOfTheBoard() throws Exception {
        AlbumActivityV2 page = open("mine");
        RecyclerView list = page.findViewById(R.id.albumRecycleView);
        assertEquals(View.VISIBLE, page.findViewById(R.id.edit_layout).getVisibility());
        // Position 2 is the second note, mine-n2.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_select).performClick();
        assertTrue(LoopbackPhone.awaitMain(() -> ((TextView) page.findViewById(R.id.select_item)).getText().toString().contains("1")));
        // Confirming removal sends a collect request naming the picked note; the note's boards
        // array ends empty and the board's total falls from 2 to 1.
        page.findViewById(R.id.btn_delete_ok).performClick();
        assertTrue(LoopbackPhone.awaitMain(() -> list.getAdapter().getItemCount() == 2));

        assertEquals("mine-n2", phone.server.lastRequest("api/sns/v1/note/collect").param("notes_id"));
        assertEquals(0, phone.server.store().get("notes", "mine-n2").getAsJsonArray("boards").size());
        assertEquals(1, phone.server.store().get("boards", "mine").get("total").getAsInt());
    }
}
