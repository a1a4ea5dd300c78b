/*
 * Robolectric test of the collections page. setUp stores an empty board b2 and two collected
 * notes, n1 and n2, outside any board. The test starts the page with
 * CollectionsActivity.Companion.start from a plain caller activity, picks the first note and taps
 * add, then checks the collect request's note and board ids, b2's new total and that the page
 * finishes.
 */
package com.lorvodex.xhs.v2.album.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

import app.index.home.PhoneUser;
import server.ApiRequest;
import server.LoopbackServer;

/**
 * Job 29: the collections page lists the user's collected notes; the notes picked there are put
 * into the board the page was opened for, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class CollectionsJobTest {
    private PhoneUser phone;
    private LoopbackServer server;

    @Before
    public void setUp() {
        phone = PhoneUser.start("me");
        server = phone.server;
        JsonObject board = new JsonObject();
        board.addProperty("id", "b2");
        board.addProperty("total", 0);
        board.addProperty("fans", 0);
        server.store().put("boards", "b2", board);
        // The loopback server lists collected notes outside any board under the empty board id.
        for (String id : new String[]{"n1", "n2"}) {
            JsonObject note = new JsonObject();
            note.addProperty("id", id);
            note.addProperty("title", "Note " + id);
            JsonArray boards = new JsonArray();
            boards.add("");
            note.add("boards", boards);
            server.store().put("notes", id, note);
        }
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    @Test
    public void pickedNotesGoIntoTheBoard() throws Exception {
        // A bare Activity serves only as the context the page is started from; the queued Intent
        // carries board id b2 to the page.
        Activity caller = phone.open(Activity.class, new Intent());
        CollectionsActivity.Companion.start(caller, "b2");
        Intent started = shadowOf(caller).getNextStartedActivity();
        CollectionsActivity page = phone.open(CollectionsActivity.class, started);
        RecyclerView list = page.findViewById(R.id.collectionsRecycleView);
        // The wait is on laid-out children, then the adapter is checked to hold the same three
        // items.
        assertTrue(LoopbackPhone.awaitMain(() -> list.getChildCount() == 3));
        assertEquals(3, list.getAdapter().getItemCount());

        // Position 1 is n1, which the collect request below must name.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).performClick();
        // The add button turns selected once a note is picked, so the label is read only after
        // that.
        assertTrue(LoopbackPhone.awaitMain(() -> page.findViewById(R.id.btn_add).isSelected()));
        assertEquals("Selected: 1 notes selected", ((TextView) page.findViewById(R.id.select_item)).getText().toString());
        assertTrue(page.findViewById(R.id.btn_add).isSelected());

        page.findViewById(R.id.btn_add).performClick();
        // This wait's result is not asserted here; isFinishing is asserted last, after the request
        // and the store are checked.
        LoopbackPhone.awaitMain(page::isFinishing);
        ApiRequest request = server.lastRequest("api/sns/v1/note/collect");
        assertEquals("n1", request.param("notes_id"));
        assertEquals("b2", request.param("board_id"));
        // b2's total goes from 0 to 1 for the one note added.
        assertEquals(1, server.store().get("boards", "b2").get("total").getAsInt());
        assertTrue(page.isFinishing());
    }
}
