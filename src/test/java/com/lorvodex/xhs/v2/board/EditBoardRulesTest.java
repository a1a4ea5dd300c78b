/*
 * Checks the board-edit screen against a loopback server seeded with one board, b1 named Old,
 * whose local copy is handed to the screen through launchEdit. Each test opens the screen as a
 * for-result child of a blank caller activity, then reads the outcome from both the server's store
 * and the result the screen sets.
 */
package com.lorvodex.xhs.v2.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvodex.entities.ObtaNorDetail;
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
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import app.index.home.PhoneUser;
import server.LoopbackServer;

/**
 * Editing an existing board: an empty name is refused before any request, a new name is sent with
 * the board's id, and deleting removes the board and hands it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class EditBoardRulesTest {
    // The phone user me owns the server and every page opened through it; tearDown stops it.
    private PhoneUser phone;
    private LoopbackServer server;
    // Local copy of the stored board. Its id must match the store key so that requests address b1,
    // and a test may change it before openEdit because launchEdit reads it then.
    private final ObtaNorDetail board = new ObtaNorDetail();

    @Before
    public void setUp() {
        phone = PhoneUser.start("me");
        server = phone.server;
        JsonObject stored = new JsonObject();
        stored.addProperty("id", "b1");
        stored.addProperty("name", "Old");
        server.store().put("boards", "b1", stored);
        board.id = "b1";
        board.name = "Old";
        board.desc = "ideas";
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    private EditBoardActivity openEdit() {
        Activity caller = phone.open(Activity.class, new Intent());
        EditBoardActivity.Companion.launchEdit(caller, board);
        // The screen is opened with the exact intent launchEdit produced, so the board arrives
        // packed the way launchEdit packs it; request code 1 is checked first.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        return phone.open(EditBoardActivity.class, started.intent);
    }

    @Test
    public void editSendsTheNewNameWithTheBoardIdButNeverAnEmptyName() throws Exception {
        EditBoardActivity screen = openEdit();
        // The save button is the action bar's private rightTextView, reached by reflection on that
        // field.
        Field field = ActionBarCommon.class.getDeclaredField("rightTextView");
        field.setAccessible(true);
        TextView save = (TextView) field.get(screen.findViewById(R.id.actionbarCommon));

        ((EditText) screen.findViewById(R.id.et_title)).setText("");
        save.performClick();
        // Idling the main looper lets anything the click posted run; none of it may reach the
        // board endpoint.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastRequest("api/sns/v1/board"));
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.et_title)).setText("New");
        save.performClick();
        LoopbackPhone.awaitMain(screen::isFinishing);
        // The update carries the id as board_id, and the stored record's name changes from Old to
        // New.
        assertEquals("b1", server.lastRequest("api/sns/v1/board").param("board_id"));
        assertEquals("New", server.store().get("boards", "b1").get("name").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void deleteRemovesTheBoardAndHandsItBack() throws Exception {
        EditBoardActivity screen = openEdit();
        screen.findViewById(R.id.tv_delete).performClick();
        LoopbackPhone.awaitMain(screen::isFinishing);

        assertNull(server.store().get("boards", "b1"));
        assertTrue(screen.isFinishing());
        // The deleted board comes back in the data extra of the result intent.
        ObtaNorDetail deleted = shadowOf(screen).getResultIntent().getParcelableExtra("data");
        assertEquals("b1", deleted.getId());
    }

    @Test
    public void theDefaultBoardOffersNoDelete() {
        // Set before openEdit so that the launch carries the default id; the delete row may be
        // either hidden or gone.
        board.id = "me_default";
        EditBoardActivity screen = openEdit();
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.tv_delete).getVisibility());
    }
}
