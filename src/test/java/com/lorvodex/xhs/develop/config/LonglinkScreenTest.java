/*
 * Checks the developer kit's long-link row and the screen it starts. The key-value store is put on
 * shared preferences so the settings can be written and read back without the native store.
 * openFromTheKit builds the row, clicks it, and builds the screen from the recorded intent. The
 * tests then toggle the screen's radio buttons and log switch and read the results through
 * AppSettings and the window's decor view.
 */
package com.lorvodex.xhs.develop.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.main.storage.KeyValueStore;
import app.settings.AppSettings;
import lib.common.longlink.debug.LonglinkLogWindow;

/** J54: the long-link row of the developer kit opens the long-link screen; its choices are saved and its log window shown. */
@RunWith(RobolectricTestRunner.class)
public class LonglinkScreenTest {

    private Application app;

    @Before
    public void settingsOnSharedPreferences() {
        app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.application = null;
        XYUtilsCenter.setApplication(app);
        // What KeyValueStore.init(context, true) sets; MMKV's native library does not load here.
        KeyValueStore.appContext = app;
        // With these two fields set by hand, AppSettings reads and writes go to shared preferences
        // in this process.
        KeyValueStore.useSharedPreferences = true;
    }

    private LonglinkConfigActivity openFromTheKit() throws Exception {
        LonglinkSettingConfig.INSTANCE.configList(app, true, 0);
        // The long-link group has a single row, read straight from the static list after
        // configList has rebuilt it.
        ViewGroup row = (ViewGroup) LonglinkSettingConfig.list.get(0).createView(app);
        row.getChildAt(row.getChildCount() - 1).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LonglinkConfigActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LonglinkConfigActivity.class, intent).setup().get();
    }

    @Test
    public void aCustomHostIsSavedAsTheLonglinkAddressWhenItsButtonIsChosen() throws Exception {
        LonglinkConfigActivity screen = openFromTheKit();
        ((EditText) screen.findViewById(R.id.longlink_custom_text)).setText("10.0.0.2");
        RadioGroup group = screen.findViewById(R.id.longlink_group);
        // Checking the staging button saves that button's own label as the long-link address, so
        // the test compares against the label instead of a fixed host.
        group.check(R.id.longlink_staging);
        String staging = ((TextView) screen.findViewById(R.id.longlink_staging)).getText().toString();
        assertEquals(staging, AppSettings.getLonglinkAddress(""));

        // Choosing the custom button saves the typed host both as the address and as the custom
        // server address.
        group.check(R.id.longlink_custom);
        assertEquals("10.0.0.2", AppSettings.getLonglinkAddress(""));
        assertEquals("10.0.0.2", AppSettings.getLonglinkCustomServerAddress());
    }

    @Test
    public void theLogSwitchShowsTheLonglinkLogOverTheScreenAndHidesIt() throws Exception {
        LonglinkConfigActivity screen = openFromTheKit();
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // The child count is taken first, so the log view added later is the one at this index.
        int children = decor.getChildCount();

        ((Switch) screen.findViewById(R.id.longlink_pushservice_log)).setChecked(true);
        // The appended line reaches the view through the main looper, hence the idle before
        // checking the text.
        LonglinkLogWindow.INSTANCE.append("Status: connected");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppSettings.isLonglinkFloatingLogView());
        assertEquals(children + 1, decor.getChildCount());
        View log = decor.getChildAt(children);
        assertTrue(((TextView) log).getText().toString().endsWith("Status: connected"));

        ((Switch) screen.findViewById(R.id.longlink_pushservice_log)).setChecked(false);
        assertFalse(AppSettings.isLonglinkFloatingLogView());
        assertEquals(children, decor.getChildCount());
        // Turning the switch off removes the log view from the decor view, so it is left without a
        // parent.
        assertNull(log.getParent());
    }
}
