/*
 * Creates a board end to end on a simulated phone with a loopback server. A plain caller activity
 * runs the launcher, and the test checks the queued request code. The edit screen is opened from
 * that same intent, filled in and submitted. Then the server's last board request, the activity
 * result and the server's stored record are all compared against the typed name.
 */
package com.lorvodex.xhs.v2.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import server.ApiRequest;
import server.LoopbackServer;

/**
 * Job 30: a new board is created from the edit board screen, started the way its launcher starts
 * it, and the created board is handed back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class EditBoardJobTest {
    private PhoneUser phone;
    private LoopbackServer server;

    @Before
    public void setUp() {
        // A fresh phone signed in as "me" for each test. Its loopback server records requests and
        // keeps stored records.
        phone = PhoneUser.start("me");
        server = phone.server;
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next one starts a new phone and server.
        phone.stop();
    }

    // ActionBarCommon keeps its right-hand button in a private field, so it is read by reflection
    // to be clicked.
    private static TextView submitButton(EditBoardActivity screen) throws Exception {
        ActionBarCommon bar = screen.findViewById(R.id.actionbarCommon);
        Field field = ActionBarCommon.class.getDeclaredField("rightTextView");
        field.setAccessible(true);
        return (TextView) field.get(bar);
    }

    @Test
    public void createdBoardGoesBackToTheCaller() throws Exception {
        Activity caller = phone.open(Activity.class, new Intent());
        // Launched through the companion as real callers do. Creation uses request code 0.
        EditBoardActivity.Companion.launch(caller);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        // Opened with the exact intent the launcher queued, so its extras match a real start.
        EditBoardActivity screen = phone.open(EditBoardActivity.class, started.intent);

        ((EditText) screen.findViewById(R.id.et_title)).setText("Trips");
        ((EditText) screen.findViewById(R.id.et_desc)).setText("places to go");
        submitButton(screen).performClick();
        // Waits on the main thread until the screen finishes, since the submit completes only
        // after the server answers.
        LoopbackPhone.awaitMain(screen::isFinishing);

        // lastRequest returns the most recent request to that path, or null if none was made.
        ApiRequest request = server.lastRequest("api/sns/v1/board");
        assertNotNull(request);
        assertEquals("Trips", request.param("name"));
        assertEquals("places to go", request.param("desc"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The created board comes back in the result intent under "data".
        ObtaNorDetail board = shadowOf(screen).getResultIntent().getParcelableExtra("data");
        assertEquals("Trips", board.getName());
        // The id returned to the caller must match the record the server stored.
        JsonObject stored = server.store().get("boards", board.getId());
        assertEquals("Trips", stored.get("name").getAsString());
    }
}
