package com.lorvodex.xhs.v2.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.xhs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.core.main.storage.KeyValueStore;
import app.login.model.LoopbackApi;
import server.LoopbackServer;

/**
 * The board page's manage rules: only the owner's board can be managed, and removing the picked
 * notes takes them out of the board on the server and from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumBoardRulesTest {
    private LoopbackServer server;

    @Before
    public void setUp() {
        server = LoopbackApi.start();
        KeyValueStore.appContext = RuntimeEnvironment.getApplication();
        KeyValueStore.useSharedPreferences = true;
        KeyValueStore.instances.clear();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication(), null, null, false);
        }
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        for (String id : new String[]{"default", "theirs"}) {
            JsonObject board = new JsonObject();
            board.addProperty("id", id);
            board.addProperty("total", 2);
            board.addProperty("fans", 0);
            JsonObject user = new JsonObject();
            user.addProperty("userid", id.equals("default") ? "me" : "someone");
            board.add("user", user);
            server.store().put("boards", id, board);
            for (int i = 1; i <= 2; i++) {
                JsonObject note = new JsonObject();
                note.addProperty("id", id + "-n" + i);
                JsonArray boards = new JsonArray();
                boards.add(id);
                note.add("boards", boards);
                server.store().put("notes", id + "-n" + i, note);
            }
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private AlbumActivityV2 open(String boardId, RecyclerView[] list) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivityV2.class).putExtra("album_id", boardId);
        AlbumActivityV2 page = Robolectric.buildActivity(AlbumActivityV2.class, intent).setup().get();
        list[0] = page.findViewById(R.id.albumRecycleView);
        idleUntil(() -> list[0].getAdapter().getItemCount() == 3);
        Field field = ActionBarCommon.class.getDeclaredField("rightTextView");
        field.setAccessible(true);
        ((TextView) field.get(page.findViewById(R.id.matrix_album_abc))).performClick();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return page;
    }

    @Test
    public void anotherUsersBoardCannotBeManaged() throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        AlbumActivityV2 page = open("theirs", list);
        assertEquals(View.GONE, page.findViewById(R.id.edit_layout).getVisibility());
        assertFalse(list[0].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).isShown());
    }

    @Test
    public void removingPickedNotesTakesThemOutOfTheBoard() throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        AlbumActivityV2 page = open("default", list);
        assertEquals(View.VISIBLE, page.findViewById(R.id.edit_layout).getVisibility());
        list[0].findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_select).performClick();
        idleUntil(() -> ((TextView) page.findViewById(R.id.select_item)).getText().toString().contains("1"));
        page.findViewById(R.id.btn_delete_ok).performClick();
        idleUntil(() -> list[0].getAdapter().getItemCount() == 2);

        assertEquals(2, list[0].getAdapter().getItemCount());
        assertEquals("default-n2", server.lastRequest("api/sns/v1/note/collect").param("notes_id"));
        assertEquals(0, server.store().get("notes", "default-n2").getAsJsonArray("boards").size());
        assertEquals(1, server.store().get("boards", "default").get("total").getAsInt());
    }
}
