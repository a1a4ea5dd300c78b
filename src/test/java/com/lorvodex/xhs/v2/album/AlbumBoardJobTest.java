package com.lorvodex.xhs.v2.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.core.main.storage.KeyValueStore;
import app.login.model.LoopbackApi;
import server.LoopbackServer;

/**
 * Job 28 (with 31): the user's own board opened as the page router opens it lists its notes; in
 * manage mode a picked note is moved to another board chosen in the move dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumBoardJobTest {
    private LoopbackServer server;

    @Before
    public void setUp() {
        server = LoopbackApi.start();
        // what KeyValueStore.init(context, true) sets at start-up (its MMKV native library does not
        // load here); the account store behind "is this my board" lives there
        KeyValueStore.appContext = RuntimeEnvironment.getApplication();
        KeyValueStore.useSharedPreferences = true;
        KeyValueStore.instances.clear();
        // the note covers are Fresco views, as in the app after its start-up
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication(), null, null, false);
        }
        // "default" is the user's own default board.
        for (String id : new String[]{"default", "b2"}) {
            JsonObject board = new JsonObject();
            board.addProperty("id", id);
            board.addProperty("name", "Board " + id);
            board.addProperty("total", id.equals("default") ? 2 : 0);
            board.addProperty("fans", 0);
            server.store().put("boards", id, board);
        }
        for (String id : new String[]{"n1", "n2"}) {
            JsonObject note = new JsonObject();
            note.addProperty("id", id);
            note.addProperty("title", "Note " + id);
            JsonArray boards = new JsonArray();
            boards.add("default");
            note.add("boards", boards);
            server.store().put("notes", id, note);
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

    private static TextView rightText(ActionBarCommon bar) throws Exception {
        Field field = ActionBarCommon.class.getDeclaredField("rightTextView");
        field.setAccessible(true);
        return (TextView) field.get(bar);
    }

    @Test
    public void pickedNoteMovesToTheChosenBoard() throws Exception {
        // A phone is in touch mode, where tapping does not move focus (and so scroll the list).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("album_id", "default");
        // As PageRouter.openAlbum starts the page (the router is not in the build yet).
        Intent started = new Intent(caller, AlbumActivityV2.class).putExtras(bundle);
        AlbumActivityV2 page = Robolectric.buildActivity(AlbumActivityV2.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.albumRecycleView);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());

        rightText(page.findViewById(R.id.matrix_album_abc)).performClick();
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).isShown());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).performClick();
        idleUntil(() -> ((TextView) page.findViewById(R.id.select_item)).getText().toString().contains("1"));
        assertTrue(((TextView) page.findViewById(R.id.select_item)).getText().toString().contains("1"));

        page.findViewById(R.id.btn_delete_to_other).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView boards = dialog.findViewById(R.id.recyclerView);
        idleUntil(() -> boards.getChildCount() == 2);
        boards.getChildAt(1).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        JsonArray moved = server.store().get("notes", "n1").getAsJsonArray("boards");
        assertEquals("b2", moved.get(0).getAsString());
        assertEquals(1, server.store().get("boards", "b2").get("total").getAsInt());
    }
}
