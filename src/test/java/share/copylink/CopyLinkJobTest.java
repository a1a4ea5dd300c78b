/*
 * Tests the share-command lookup that runs when an activity gains window focus: the server holds a
 * note share under code CODE-7, and the same code is put on the clipboard. Bringing a plain
 * Activity to the front and running the main looper for 200 ms starts the lookup, and the test
 * waits until the latest dialog is a ShareCommandDialog. It then checks that the code went out as
 * the code parameter, that the dialog shows the note's description, that the clipboard was
 * emptied, and that CopyLinkManager's static requesting flag is back to false.
 */
package share.copylink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.app.common.clipboard.ClipboardHelper;
import com.google.gson.JsonObject;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.LoopbackServer;

/**
 * J45: when a page comes to the front, a share command copied to the clipboard is looked up on the
 * server; a note shows the share command dialog and the clipboard is cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class CopyLinkJobTest {
    private LoopbackServer server;
    private ActivityController<Activity> page;

    @Before
    public void setUp() {
        server = LoopbackPhone.start();
    }

    @After
    public void tearDown() {
        page.pause().stop().destroy(); // leaving the app, as StartTest does
        server.stop();
    }

    @Test
    public void copiedNoteCommandShowsTheDialogWhenAPageComesToTheFront() {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject note = new JsonObject();
        note.addProperty("id", "n-1");
        note.addProperty("desc", "Spring trip");
        note.addProperty("type", "normal");
        JsonObject user = new JsonObject();
        user.addProperty("name", "Lin");
        JsonObject info = new JsonObject();
        info.addProperty("type", "note");
        info.addProperty("from_user_id", "u-2");
        info.add("note_info", note);
        info.add("note_user_info", user);
        info.add("sharer_user_info", user);
        // A share of type note, with note_info and user info filled in, is what should lead to the
        // share command dialog; desc is the text the dialog is expected to show.
        server.store().put("share_codes", "CODE-7", info);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "CODE-7"));

        // The focus change after setup marks the page as coming to the front, which is what the
        // lookup is tied to.
        page = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true);
        // Runs main-thread work posted up to 200 ms ahead, so anything the focus handling delays
        // by that much has run before the wait starts.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(LoopbackPhone.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof ShareCommandDialog));
        // The request's code parameter equals the clipboard text, so the command was sent
        // unchanged.
        assertEquals("CODE-7", server.lastRequest("api/sns/v1/share/code").param("code"));
        ShareCommandDialog dialog = (ShareCommandDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Spring trip", ((TextView) dialog.findViewById(R.id.desc)).getText().toString());
        assertEquals("", ClipboardHelper.INSTANCE.getClipboardText(app));
        // requesting is static and shared across lookups; false here means no lookup is still
        // marked as in progress.
        assertFalse(CopyLinkManager.requesting);
    }
}
