/*
 * Robolectric tests that drive the user's own board page against the loopback server. setUp stores
 * a default board holding notes n1 and n2 and an empty board b2; each test opens a board through
 * its deep link, acts on real views and then reads both the screen and the server store. Row 0 of
 * the list is the board header and rows from 1 on are notes, which is why openBoard takes the note
 * count plus one. The action bar's right-hand text is reached by reflection, and every
 * asynchronous result is polled with awaitMain before it is asserted.
 */
package com.lorvodex.xhs.v2.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.v2.board.EditBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import app.index.home.PhoneUser;
import server.ApiRequest;

/**
 * Job 28 (with 31): the user's own board, opened by its link, lists its notes; in manage mode a
 * picked note is moved to another board chosen in the move dialog; a note card's like reaches
 * the server; the owner's Edit opens the edit page (also for a board without description), which
 * saves a new description, which the board's header shows on return; a long board lists each
 * note once, page after page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class AlbumBoardJobTest {
    // Created fresh for each test; its server and store are what every helper and assertion read.
    private PhoneUser phone;

    @Before
    public void setUp() {
        phone = PhoneUser.start("me");
        // A phone is in touch mode, where tapping does not move focus (and so scroll the list).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // "default" is the user's own default board; the server sends it without description.
        board("default", 2);
        // b2 starts with no notes and a total of 0, so a total of 1 after a move can only come
        // from the moved note.
        board("b2", 0);
        note("n1", "default");
        note("n2", "default");
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    // The name is "Board " plus the id, which the edit page test expects in its title field; total
    // is written as given and is not derived from the notes.
    private void board(String id, int total) {
        JsonObject board = new JsonObject();
        board.addProperty("id", id);
        board.addProperty("name", "Board " + id);
        board.addProperty("total", total);
        board.addProperty("fans", 0);
        phone.server.store().put("boards", id, board);
    }

    // A note belongs to the boards in its boards array; the move test reads index 0 of that array
    // to see where the note went.
    private void note(String id, String board) {
        JsonObject note = new JsonObject();
        note.addProperty("id", id);
        note.addProperty("title", "Note " + id);
        JsonArray boards = new JsonArray();
        boards.add(board);
        note.add("boards", boards);
        phone.server.store().put("notes", id, note);
    }

    /** The board page as its link opens it, once its notes are listed (rows: the board, then notes). */
    private AlbumActivityV2 openBoard(String id, int rows) {
        AlbumActivityV2 page = phone.open(Routers.build("xhsdiscover://board/" + id), AlbumActivityV2.class);
        RecyclerView list = page.findViewById(R.id.albumRecycleView);
        // Waits for exactly rows items, so a caller must pass the note count plus one for the
        // header.
        assertTrue(LoopbackPhone.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows));
        return page;
    }

    private static TextView rightText(ActionBarCommon bar) throws Exception {
        // rightTextView is a private field of ActionBarCommon, read by reflection, so renaming it
        // breaks these tests at run time, not at compile time.
        Field field = ActionBarCommon.class.getDeclaredField("rightTextView");
        field.setAccessible(true);
        return (TextView) field.get(bar);
    }

    @Test
    public void pickedNoteMovesToTheChosenBoard() throws Exception {
        AlbumActivityV2 page = openBoard("default", 3);
        RecyclerView list = page.findViewById(R.id.albumRecycleView);

        // The bar's right-hand text switches manage mode on, which shows a select button on each
        // note row.
        rightText(page.findViewById(R.id.matrix_album_abc)).performClick();
        assertTrue(LoopbackPhone.awaitMain(() -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).isShown()));
        TextView label = page.findViewById(R.id.select_item);
        assertEquals("Selected: 0 notes", label.getText().toString());
        // Position 1 is the first note, n1, so n1 is the one picked.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).performClick();
        assertTrue(LoopbackPhone.awaitMain(() -> label.getText().toString().equals("Selected: 1 notes")));

        // The move button opens a dialog listing the boards; with two boards stored it has two
        // children.
        page.findViewById(R.id.btn_delete_to_other).performClick();
        assertTrue(LoopbackPhone.awaitMain(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView boards = dialog.findViewById(R.id.recyclerView);
        assertTrue(LoopbackPhone.awaitMain(() -> boards.getChildCount() == 2));
        // Child 1 is expected to be b2, as the note's stored boards array confirms below; the list
        // then drops to the header plus one note.
        boards.getChildAt(1).performClick();
        assertTrue(LoopbackPhone.awaitMain(() -> list.getAdapter().getItemCount() == 2));

        JsonArray moved = phone.server.store().get("notes", "n1").getAsJsonArray("boards");
        assertEquals("b2", moved.get(0).getAsString());
        assertEquals(1, phone.server.store().get("boards", "b2").get("total").getAsInt());
    }

    @Test
    public void aLikeOnANoteCardIsKeptByTheServerAndShown() {
        AlbumActivityV2 page = openBoard("default", 3);
        RecyclerView list = page.findViewById(R.id.albumRecycleView);

        // The screen side of a like is the count text and the selected icon; the server side is
        // inlikes and likes on the stored note.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.note_like_layout).performClick();
        assertTrue(LoopbackPhone.awaitMain(() -> "1".equals(((TextView) list.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.note_like_count)).getText().toString())));

        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.note_like_icon).isSelected());
        // lastRequest gives the most recent request to that path, whose oid names the liked note.
        assertEquals("n1", phone.server.lastRequest("api/sns/v1/note/like").param("oid"));
        JsonObject liked = phone.server.store().get("notes", "n1");
        assertTrue(liked.get("inlikes").getAsBoolean());
        assertEquals(1, liked.get("likes").getAsInt());
    }

    @Test
    public void theOwnerEditsABoardWithoutDescriptionFromItsPage() throws Exception {
        AlbumActivityV2 page = openBoard("default", 3);
        RecyclerView list = page.findViewById(R.id.albumRecycleView);
        // The default board is the signed-in user's own, so the header's follow button reads Edit,
        // and fans 0 shows as "0 followers".
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        TextView edit = header.findViewById(R.id.tv_follow);
        assertTrue(edit.isShown());
        assertEquals("Edit", edit.getText().toString());
        assertEquals("0 followers", ((TextView) header.findViewById(R.id.tv_total_count)).getText().toString());

        edit.performClick();
        // The click only queues an Intent under Robolectric, so the test opens the edit page
        // itself.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(EditBoardActivity.class.getName(), started.getComponent().getClassName());
        // The system hands the edit page its own copy of the board, as a parcel.
        Parcel parcel = Parcel.obtain();
        // Writing the Intent to a Parcel and reading it back gives the edit page a rebuilt copy of
        // the board extra, as a hop between processes would, so nothing is shared by reference
        // with the board page.
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        EditBoardActivity screen = phone.open(EditBoardActivity.class, Intent.CREATOR.createFromParcel(parcel));
        assertEquals("Board default", ((EditText) screen.findViewById(R.id.et_title)).getText().toString());
        // A board sent without a description shows as an empty description field.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_desc)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_desc)).setText("places to go");
        rightText(screen.findViewById(R.id.actionbarCommon)).performClick();
        // The store is read only once the edit page is finishing, the point by which the save has
        // reached the server in this test.
        assertTrue(LoopbackPhone.awaitMain(screen::isFinishing));
        assertEquals("places to go", phone.server.store().get("boards", "default").get("desc").getAsString());

        // Bringing the board page back makes it fetch the board again, and the header then shows
        // the stored description.
        phone.returnTo(page);
        assertTrue("the header shows the saved description", LoopbackPhone.awaitMain(() -> list.findViewHolderForAdapterPosition(0) != null
                && "places to go".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_desc)).getText().toString())));
        assertEquals("the page loaded the board once on opening and once on return", 2,
                phone.server.requests().stream().filter(r -> r.path.equals("api/sns/v2/board/default")).count());
    }

    @Test
    public void aLongBoardListsEachNoteOncePageAfterPage() {
        // 25 notes on one board; the first page shows 20 of them, so the page opens with 21 rows
        // counting the header.
        board("long", 25);
        for (int i = 1; i <= 25; i++) {
            note("l" + i, "long");
        }
        AlbumActivityV2 page = openBoard("long", 21);
        RecyclerView list = page.findViewById(R.id.albumRecycleView);

        // Scrolling far past the end asks for the next page, and the five remaining notes bring
        // the count to 26.
        list.scrollBy(0, 100000);
        assertTrue(LoopbackPhone.awaitMain(() -> list.getAdapter().getItemCount() == 26));

        ApiRequest next = phone.server.lastRequest("api/sns/v2/note/board/long");
        // The next page starts after the last note shown, l20.
        assertEquals("l20", next.param("bottom_start"));
        Set<String> shown = new HashSet<>();
        // Items 1 to 25 are the notes; 25 distinct ids in the set show that no note was listed
        // twice across the two pages.
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems().subList(1, 26)) {
            shown.add(((NoteItemBean) item).getId());
        }
        assertEquals(25, shown.size());
    }
}
