/*
 * Runs the move dialog against a loopback server that setUp seeds with boards b1 and b2 and with
 * note n1 in b1. The dialog gets the host activity, the notes model and a PublishSubject through
 * its dependency, and a click on a board row emits on that subject. The case then drives
 * AlbumNotesModel the way the page does to move the selected note, and it checks the server's
 * stored note afterwards.
 */
package album.movecollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.v2.album.movedialog.MoveCollectDialog2;
import com.lorvodex.xhs.v2.board.EditBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import album.notes.model.AlbumNotesModel;
import app.index.home.PhoneUser;
import io.reactivex.subjects.PublishSubject;
import l.f0.u1.r0.b.albumdetail.AlbumDetail;
import server.LoopbackServer;

/**
 * Job 31: the move dialog lists the user's boards from the server; picking one closes the dialog
 * and hands the board to the page's move stream, and the notes model then moves the selected
 * notes there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class MoveCollectJobTest {
    private PhoneUser phone;
    private LoopbackServer server;

    @Before
    public void setUp() {
        // Starts a phone session for user "me" with its own server; tearDown stops it after each
        // case.
        phone = PhoneUser.start("me");
        server = phone.server;
        for (String id : new String[]{"b1", "b2"}) {
            JsonObject board = new JsonObject();
            board.addProperty("id", id);
            board.addProperty("name", "Board " + id);
            // b1 reports one note, matching n1 below, and b2 starts empty.
            board.addProperty("total", id.equals("b1") ? 1 : 0);
            board.addProperty("fans", 0);
            server.store().put("boards", id, board);
        }
        JsonObject note = new JsonObject();
        note.addProperty("id", "n1");
        JsonArray boards = new JsonArray();
        boards.add("b1");
        note.add("boards", boards);
        server.store().put("notes", "n1", note);
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    // Each round runs the main looper's pending work and then sleeps 10 ms, so work from other
    // threads can post back.
    private static void idleFor(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void pickedBoardReceivesTheSelectedNotes() throws Exception {
        XhsActivity host = phone.open(EditBoardActivity.class, new Intent().putExtra("action", 0));
        AlbumNotesModel model = new AlbumNotesModel();
        PublishSubject<ObtaNorAdapter.BoardClickInfo> moves = PublishSubject.create();
        List<ObtaNorAdapter.BoardClickInfo> picked = new ArrayList<>();
        // Every board picked through the dialog is collected here, so the count below shows one
        // emission per click.
        moves.subscribe(picked::add);
        ObtaNorDetail origin = new ObtaNorDetail();
        origin.id = "b1";
        // The origin board is b1, the board the note is moved out of.
        AlbumDetail originDetail = new AlbumDetail(origin);

        // As the boards page shows it for the notes being managed.
        MoveCollectDialog2 dialog = new MoveCollectDialog2(new MoveCollectBuilder.MoveCollectDependency() {
            @Override
            public XhsActivity activity() {
                return host;
            }

            @Override
            public AlbumNotesModel albumNotesModel() {
                return model;
            }

            @Override
            public PublishSubject<ObtaNorAdapter.BoardClickInfo> moveEventSubject() {
                return moves;
            }
        }, originDetail);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Waits until both boards are laid out as rows before clicking, since the list is filled
        // from the server asynchronously.
        assertTrue(LoopbackPhone.awaitMain(() -> list.getChildCount() == 2));
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 1 is the second row, which is checked below to be b2.
        list.getChildAt(1).performClick();
        idleFor(5);

        assertEquals(1, picked.size());
        assertEquals("b2", picked.get(0).getDetail().getId());
        // Picking a board must also close the dialog.
        assertFalse(dialog.isShowing());

        // What the page does with the picked board: load the origin's notes, select, move.
        List<Object> shown = new ArrayList<>();
        // The origin's detail is loaded and given two idle rounds before its notes are loaded in
        // manage mode.
        model.loadAlbumDetail(originDetail, null).subscribe();
        idleFor(2);
        model.loadAlbumNotes(true, true, originDetail).blockingFirst();
        // Row 1 is the first note, n1, since row 0 holds the board.
        model.setNoteSelected(1, true).blockingFirst();
        // Moves the selected notes from b1 to the picked board; the first part of the emitted pair
        // is the list now shown.
        model.moveNotes("b1", picked.get(0).getDetail().getId()).subscribe(p -> shown.addAll(p.getFirst()));
        assertTrue(LoopbackPhone.awaitMain(() -> !shown.isEmpty()));

        // After its only note leaves, the origin's list holds a single item.
        assertEquals(1, shown.size());
        // The server's stored note now lists b2 as its only board, so the note was moved out of b1
        // rather than added to b2.
        JsonArray noteBoards = server.store().get("notes", "n1").getAsJsonArray("boards");
        assertEquals(1, noteBoards.size());
        assertEquals("b2", noteBoards.get(0).getAsString());
        // The move must have gone through the collect endpoint.
        assertTrue(server.lastRequest("api/sns/v1/note/collect") != null);
    }
}
