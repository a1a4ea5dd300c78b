package com.lorvodex.xhs.v2.album.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvodex.xhs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.model.LoopbackApi;
import server.ApiRequest;
import server.LoopbackServer;

/**
 * Job 29: the collections page lists the user's collected notes; the notes picked there are put
 * into the board the page was opened for, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionsJobTest {
    private LoopbackServer server;

    @Before
    public void setUp() {
        server = LoopbackApi.start();
        // the note covers are Fresco views, as in the app after its start-up
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication(), null, null, false);
        }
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
        server.stop();
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void pickedNotesGoIntoTheBoard() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CollectionsActivity.Companion.start(caller, "b2");
        Intent started = shadowOf(caller).getNextStartedActivity();
        CollectionsActivity page = Robolectric.buildActivity(CollectionsActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.collectionsRecycleView);
        for (int i = 0; i < 200 && list.getChildCount() < 3; i++) {
            idle(1);
        }
        assertEquals(3, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).performClick();
        idle(5);
        assertTrue(((TextView) page.findViewById(R.id.select_item)).getText().toString().contains("1"));
        assertTrue(page.findViewById(R.id.btn_add).isSelected());

        page.findViewById(R.id.btn_add).performClick();
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            idle(1);
        }
        ApiRequest request = server.lastRequest("api/sns/v1/note/collect");
        assertEquals("n1", request.param("notes_id"));
        assertEquals("b2", request.param("board_id"));
        assertEquals(1, server.store().get("boards", "b2").get("total").getAsInt());
        assertTrue(page.isFinishing());
    }
}
