/*
 * Checks the tracker group of the developer kit, whose switches change the event emitters, the
 * verify dialog and the validation layer. The store is put on shared preferences and the group is
 * configured once per test. switchOfRow then rebuilds the rows from the stored settings on every
 * call, so each switch it returns reflects what earlier clicks saved. Row 0 is the validation
 * layer, row 1 the test collectors, row 2 the APM collector and row 3 the verify dialog. Each test
 * checks both the live effect, on the emitter manager, the agent or the window, and the saved
 * setting.
 */
package com.lorvodex.xhs.develop.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorvodex.utils.XYUtilsCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.main.storage.KeyValueStore;
import app.settings.AppSettings;
import lib.core.emitter.XYEmitterManager;
import lib.core.emitter.config.EmitterConfig;
import lib.core.tracker.Agent;
import lib.core.validation.dialog.TrackerEmitter;
import lib.core.validation.view.TrackerAgent;

/** J54: the tracker group of the developer kit switches the emitters, the verify dialog and the validation layer. */
@RunWith(RobolectricTestRunner.class)
public class TrackerSettingsTest {

    private Application app;

    @Before
    public void settingsOnSharedPreferences() throws Exception {
        app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.application = null;
        XYUtilsCenter.setApplication(app);
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
        // Builds the group once; the arguments are passed as they stand.
        TrackerConfig.INSTANCE.configList(app, false, 2);
    }

    /** The switch of the group's row at that index, as the kit builds the row (the group rebuilt from the stored settings). */
    private SwitchCompat switchOfRow(int index) throws Exception {
        // call() rebuilds the group's rows, so a row created afterwards starts from the currently
        // saved settings.
        TrackerConfig.INSTANCE.call();
        ViewGroup row = (ViewGroup) TrackerConfig.INSTANCE.getList().get(index).createView(app);
        return (SwitchCompat) row.getChildAt(row.getChildCount() - 1);
    }

    private static EmitterConfig registered(String endpoint, Application app) {
        EmitterConfig config = new EmitterConfig(endpoint, app);
        // The config is built before it is handed to the emitter manager.
        config.build();
        return config;
    }

    @Test
    public void theTestEnvironmentSwitchesSendEveryEventToTheTestCollectors() throws Exception {
        XYEmitterManager emitters = XYEmitterManager.getInstance();
        // Native and hybrid get the same endpoint, so the primary and secondary configs should
        // both move to the same test address.
        emitters.registerNative(registered("t2.example/api/collect", app));
        emitters.registerHybrid(registered("t2.example/api/collect", app));
        emitters.register(registered("lng.example/api/collect", app));

        SwitchCompat newTracker = switchOfRow(1);
        newTracker.setChecked(true);
        assertEquals("https://t2-test.example/api/collect", emitters.getPrimaryConfig().getUrl());
        assertEquals("https://t2-test.example/api/collect", emitters.getSecondaryConfig().getUrl());
        // In the test environment every event is sent on its own, with a batch size of 1.
        assertEquals(1, emitters.getPrimaryConfig().getBatchSize());
        assertTrue(emitters.getSecondaryConfig().isDebugMode());
        assertTrue(AppSettings.isConfigTrackerNew());

        newTracker.setChecked(false);
        // Switching off restores the endpoint, now with its scheme, and a batch size of 10.
        assertEquals("https://t2.example/api/collect", emitters.getPrimaryConfig().getUrl());
        assertEquals(10, emitters.getSecondaryConfig().getBatchSize());
        assertFalse(AppSettings.isConfigTrackerNew());

        // The APM row also marks the tracker configuration as a test environment and drops the APM
        // batch size to 1.
        switchOfRow(2).setChecked(true);
        assertTrue(Agent.getTrackerConfiguration().isTestEnvironment());
        assertEquals(1, emitters.getApmConfig().getBatchSize());
        assertTrue(AppSettings.isConfigTrackerApm());
    }

    @Test
    public void theVerifyDialogSwitchTurnsTheNewTrackerOnButNotOff() throws Exception {
        switchOfRow(3).setChecked(true);
        assertTrue(TrackerEmitter.getInstance().isEnabled());
        assertTrue(AppSettings.isEmitterDialogV2());
        assertTrue(AppSettings.isConfigTrackerNew());

        // Turning the dialog off disables the emitter but leaves the new-tracker setting on; the
        // row does not undo it.
        switchOfRow(3).setChecked(false);
        assertFalse(TrackerEmitter.getInstance().isEnabled());
        assertFalse(AppSettings.isEmitterDialogV2());
        assertTrue(AppSettings.isConfigTrackerNew());
    }

    @Test
    public void theLayerSwitchListsTheCollectorsAnswersOverTheScreenInFront() throws Exception {
        switchOfRow(0).setChecked(true);
        // The screen is built after the switch is on, and the layer is expected to join its
        // window.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        TrackerAgent.get().addRecord("{\"success\":true}", "native");
        shadowOf(Looper.getMainLooper()).idle();
        // The layer is the decor view's last child, a text view whose text ends with the latest
        // record as "source: body".
        View layer = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(layer instanceof TextView);
        assertTrue(((TextView) layer).getText().toString().endsWith("native: {\"success\":true}"));
        assertTrue(AppSettings.isConfigTrackerviewV2());

        switchOfRow(0).setChecked(false);
        // Switching off detaches the layer from the window.
        assertFalse(layer.isAttachedToWindow());
    }
}
