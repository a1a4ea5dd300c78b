/*
 * Checks how server alerts reach the screen. Each alert is started the way the network layer
 * starts it, and the intent that the start call hands to the application is captured. An activity
 * is then built from that intent, so the activity only sees what the start call put into the
 * extras. The store is set up before every test, ahead of any activity.
 */
package com.lorvodex.xhs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.model.entities.AlertResultBean;

import app.core.main.storage.KeyValueStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Server alerts (J10) as the network layer raises them: DialogProxyActivity.start with the
 * server's alert bean, and the maintenance page with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAlertTest {

    /**
     * One application is shared by the whole test, and every start call goes through it. That is
     * why shadowOf(app) holds the intent that each call produced.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void storesAsTheStartLeavesThem() {
        // What XhsApplication.beforeInitApplication sets up (KeyValueStore.init), with the
        // SharedPreferences store: MMKV's native library does not load on the JVM.
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
    }

    /**
     * getNextStartedActivity takes the recorded intent off the queue, so each call uses up exactly
     * one start. It also checks that the intent targets DialogProxyActivity before handing it
     * back.
     */
    private Intent startedBy(AlertResultBean bean) {
        DialogProxyActivity.start(app, bean);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogProxyActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void forbidAlertShowsItsDialog() {
        AlertResultBean bean = new AlertResultBean();
        bean.type = AlertResultBean.TYPE_FORBID;
        bean.title = "Account blocked";
        bean.msg = "Your account is blocked";
        // setup() runs create, start and resume, so by the time it returns the dialog for the
        // forbid type has been shown.
        ActivityController<DialogProxyActivity> controller =
                Robolectric.buildActivity(DialogProxyActivity.class, startedBy(bean)).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // While the forbid dialog is up, the activity stays alive behind it.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void alertOfNoKnownTypeClosesAtOnce() {
        AlertResultBean untyped = new AlertResultBean();
        untyped.msg = "no type";
        // A bean with no type set has no dialog to show, so the activity finishes during setup.
        assertTrue(Robolectric.buildActivity(DialogProxyActivity.class, startedBy(untyped)).setup().get().isFinishing());

        AlertResultBean plain = new AlertResultBean();
        plain.type = AlertResultBean.TYPE_ALERT;
        plain.msg = "a plain alert has no dialog here";
        // TYPE_ALERT also shows nothing on this path: a type the proxy knows can still end in an
        // immediate finish.
        assertTrue(Robolectric.buildActivity(DialogProxyActivity.class, startedBy(plain)).setup().get().isFinishing());
    }

    @Test
    public void maintenancePageShowsTheServerMessage() {
        // The message travels in the intent extras, and the page puts it as it stands into the
        // view with id tip.
        MaintainTipActivity.start(app, "Back at 10:00");
        Intent intent = shadowOf(app).getNextStartedActivity();
        MaintainTipActivity page = Robolectric.buildActivity(MaintainTipActivity.class, intent).setup().get();
        assertEquals("Back at 10:00", ((TextView) page.findViewById(R.id.tip)).getText().toString());
    }
}
