/*
 * Drives AlbumNotesModel against a loopback server seeded with board b1, whose total of 5 is also
 * set on the local detail. Each case loads the detail before the notes, so the shown list has the
 * AlbumDetail at row 0 and notes from row 1 on, and the selection rows below count from there. As
 * the assertions show, a note's status is 0 outside manage mode, 1 in manage mode and 2 when
 * selected.
 */
package album.notes.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.v2.album.entities.AlbumNoteItemBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.index.home.PhoneUser;
import l.f0.u1.r0.b.albumdetail.AlbumDetail;
import l.f0.u1.r0.b.albumdetail.ContentBean;
import server.LoopbackServer;

/**
 * The board notes model the board pages rest on: manage mode and selection, removing the selected
 * notes from the board, the empty board placeholder and the paging of the user's boards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class AlbumNotesModelTest {
    private PhoneUser phone;
    private LoopbackServer server;
    private AlbumNotesModel model;
    private AlbumDetail detail;

    @Before
    public void setUp() {
        phone = PhoneUser.start("me");
        server = phone.server;
        model = new AlbumNotesModel();
        JsonObject board = new JsonObject();
        board.addProperty("id", "b1");
        board.addProperty("total", 5);
        board.addProperty("fans", 0);
        server.store().put("boards", "b1", board);
        ObtaNorDetail data = new ObtaNorDetail();
        data.id = "b1";
        data.total = 5;
        detail = new AlbumDetail(data);
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    // Stores notes n1 to n-count on the server, each listing only b1.
    private void putNotes(int count) {
        for (int i = 1; i <= count; i++) {
            JsonObject note = new JsonObject();
            note.addProperty("id", "n" + i);
            JsonArray boards = new JsonArray();
            boards.add("b1");
            note.add("boards", boards);
            server.store().put("notes", "n" + i, note);
        }
    }

    // Collects emissions and waits for the first one on the main looper. If none arrives before
    // awaitMain gives up, get(0) throws and the case fails.
    private static <T> T onMain(io.reactivex.Observable<T> observable) {
        List<T> got = new ArrayList<>();
        observable.subscribe(got::add);
        LoopbackPhone.awaitMain(() -> !got.isEmpty());
        return got.get(0);
    }

    private List<Object> loadNotes(boolean manage) {
        onMain(model.loadAlbumDetail(detail, null));
        // The first element of the emitted pair is the list of items to show.
        return model.loadAlbumNotes(true, manage, detail).blockingFirst().getFirst();
    }

    @Test
    public void manageModeMarksNotesAndKeepsTheSelection() {
        putNotes(3);
        loadNotes(false);
        List<Object> managed = model.setManageMode(true).blockingFirst().getFirst();
        // Row 1 is the first note, which manage mode marks as unselected.
        assertEquals(1, ((AlbumNoteItemBean) managed.get(1)).getStatus());
        model.setNoteSelected(2, true).blockingFirst();
        // Selecting one note makes the selected count one, whatever its row.
        assertEquals(1, model.getSelectedNoteCount());
        // Entering manage mode again keeps the selected note selected.
        List<Object> again = model.setManageMode(true).blockingFirst().getFirst();
        assertEquals(2, ((AlbumNoteItemBean) again.get(2)).getStatus());
        assertEquals(1, ((AlbumNoteItemBean) again.get(3)).getStatus());
        // Leaving manage mode drops both marks, so every note row after the board at row 0 is back
        // to 0.
        List<Object> left = model.setManageMode(false).blockingFirst().getFirst();
        for (Object item : left.subList(1, left.size())) {
            assertEquals(0, ((AlbumNoteItemBean) item).getStatus());
        }
    }

    @Test
    public void removingSelectedNotesDropsExactlyThoseRows() {
        putNotes(5);
        loadNotes(true);
        // Rows 2, 4 and 5 hold n2, n4 and n5 (row 0 is the board).
        for (int row : new int[]{2, 4, 5}) {
            model.setNoteSelected(row, true).blockingFirst();
        }
        // Five notes with three removed leaves the board row plus n1 and n3. The total drops from
        // 5 to 2, the selection empties, and the request names the removed notes in row order,
        // joined by commas.
        List<Object> after = model.unCollectNotes("b1").blockingFirst().getFirst();

        assertEquals(3, after.size());
        assertEquals("n1", ((AlbumNoteItemBean) after.get(1)).getId());
        assertEquals("n3", ((AlbumNoteItemBean) after.get(2)).getId());
        assertEquals(2, ((AlbumDetail) after.get(0)).getAlbumData().total);
        assertEquals(0, model.getSelectedNoteCount());
        assertEquals("n2,n4,n5", server.lastRequest("api/sns/v1/note/collect").param("notes_id"));
    }

    @Test
    public void emptyBoardShowsItsDetailAndThePlaceholder() {
        // No notes are stored, so the list is the board's detail followed by a placeholder.
        List<Object> shown = loadNotes(false);
        assertEquals(2, shown.size());
        assertTrue(shown.get(0) instanceof AlbumDetail);
        assertTrue(shown.get(1) instanceof ContentBean);
    }

    @Test
    public void boardPagesAdvanceOnlyAfterAPageWithBoards() {
        // The first load asks for page 1 and yields one board, b1.
        assertEquals(1, onMain(model.loadObtanor(true)).getFirst().size());
        assertEquals("1", server.lastRequest("api/sns/v2/board/lite").param("page"));
        // A following load with false asks for page 2, which holds nothing since only one board
        // exists.
        onMain(model.loadObtanor(false));
        assertEquals("2", server.lastRequest("api/sns/v2/board/lite").param("page"));
        // That page was empty, so the next load asks for it again.
        onMain(model.loadObtanor(false));
        assertEquals("2", server.lastRequest("api/sns/v2/board/lite").param("page"));
    }
}
