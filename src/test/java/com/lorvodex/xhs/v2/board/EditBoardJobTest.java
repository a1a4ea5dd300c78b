package com.lorvodex.xhs.v2.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.xhs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import app.login.model.LoopbackApi;
import server.ApiRequest;
import server.LoopbackServer;

/**
 * Job 30: a new board is created from the edit board screen, started the way its launcher starts
 * it, and the created board is handed back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class EditBoardJobTest {
    private LoopbackServer server;

    @Before
    public void setUp() {
        server = LoopbackApi.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static TextView submitButton(EditBoardActivity screen) throws Exception {
        ActionBarCommon bar = screen.findViewById(R.id.actionbarCommon);
        Field field = ActionBarCommon.class.getDeclaredField("rightTextView");
        field.setAccessible(true);
        return (TextView) field.get(bar);
    }

    @Test
    public void createdBoardGoesBackToTheCaller() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditBoardActivity.Companion.launch(caller);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        EditBoardActivity screen = Robolectric.buildActivity(EditBoardActivity.class, started.intent).setup().get();

        ((EditText) screen.findViewById(R.id.et_title)).setText("Trips");
        ((EditText) screen.findViewById(R.id.et_desc)).setText("places to go");
        submitButton(screen).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        ApiRequest request = server.lastRequest("api/sns/v1/board");
        assertNotNull(request);
        assertEquals("Trips", request.param("name"));
        assertEquals("places to go", request.param("desc"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ObtaNorDetail board = shadowOf(screen).getResultIntent().getParcelableExtra("data");
        assertEquals("Trips", board.getName());
        JsonObject stored = server.store().get("boards", board.getId());
        assertEquals("Trips", stored.get("name").getAsString());
    }
}
