/*
 * Drives the adb test broadcast straight into AdbTestReceiver.onReceive and checks the switches it
 * flips. The setup points the shared static holders at Robolectric's application and turns on
 * KeyValueStore's SharedPreferences mode before the receiver runs. That way the settings it writes
 * land where AppSettings and TrackerConfig read them back.
 */
package com.lorvodex.xhs.develop.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.develop.config.TrackerConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.main.storage.KeyValueStore;
import app.settings.AppSettings;
import lib.core.validation.dialog.TrackerEmitter;

/**
 * J54: a test broadcast sent over adb ("name", "value") switches what the developer kit's rows
 * switch, and rebuilds the kit's tracker group.
 * (Waits in src/test/pending until the start-up cycle builds: the receiver reaches XhsNetworkModule
 * and HybridAppInitializer.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdbTestReceiverTest {

    private Application app;

    @Before
    public void settingsOnSharedPreferences() {
        app = RuntimeEnvironment.getApplication();
        // The static is set to null before setApplication, so the holder is given this test's
        // application rather than whatever an earlier test put there.
        XYUtilsCenter.application = null;
        XYUtilsCenter.setApplication(app);
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
    }

    private void send(String name, String value) {
        // The receiver is built and called directly with an Intent that carries only the "name"
        // and "value" extras; nothing is registered or broadcast.
        new AdbTestReceiver().onReceive(app, new Intent().putExtra("name", name).putExtra("value", value));
    }

    @Test
    public void theVerifyDialogBroadcastTurnsTheDialogAndTheNewTrackerOn() {
        send("ShowCheckDialog", "true");
        // The single "ShowCheckDialog"/"true" message must turn on the emitter and both settings
        // that are asserted below.
        assertTrue(TrackerEmitter.getInstance().isEnabled());
        assertTrue(AppSettings.isEmitterDialogV2());
        assertTrue(AppSettings.isConfigTrackerNew());
        // The tracker group is rebuilt: its verify-dialog row now starts switched on.
        assertEquals("true", TrackerConfig.INSTANCE.getList().get(3).getValue());
    }
}
