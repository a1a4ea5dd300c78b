/*
 * Writes a 2048-byte file into a subfolder of the app's cache folder, opens the general settings
 * screen, clicks the clean row and confirms the dialog, then waits for the file to disappear. The
 * write-storage permission is granted first. The main looper is idled after each step so that
 * posted work, such as showing the dialog, runs. The delete may finish later, so the test polls
 * before its final check.
 */
package app.settings.general;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.v2.generalsettings.GeneralSettingsActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.setting.SettingsTestEnv;

/**
 * Job 17: the general settings page, started with the intent SettingsController.openGeneralSettings
 * builds; clearing the cache, once confirmed, empties the app's cache folder.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralSettingsTest {

    @Test
    public void aConfirmedCleanEmptiesTheCache() throws IOException, InterruptedException {
        SettingsTestEnv.usePreferences();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the screen opens, so the clean path runs with the write-storage
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Nested one level down, under images.
        File cached = new File(app.getCacheDir(), "images/one.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }

        GeneralSettingsActivityV2 activity = Robolectric.buildActivity(GeneralSettingsActivityV2.class,
                new Intent(app, GeneralSettingsActivityV2.class)).setup().get();
        SettingsTestEnv.idle();
        activity.findViewById(R.id.clean_layout).performClick();
        SettingsTestEnv.idle();
        // The most recent dialog is taken as the confirmation. Until it is confirmed, the file
        // must still exist.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(cached.exists());

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls up to 100 times, idling the main looper and sleeping 20 ms each round, about 2 s
        // at most, stopping early once the file is gone.
        for (int i = 0; i < 100 && cached.exists(); i++) {
            SettingsTestEnv.idle();
            Thread.sleep(20);
        }
        // One final idle runs anything posted after the last check.
        SettingsTestEnv.idle();
        assertFalse(cached.exists());
    }
}
