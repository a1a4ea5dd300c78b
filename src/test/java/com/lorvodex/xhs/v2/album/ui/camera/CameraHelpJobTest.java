/*
 * Drives the camera helper screen through one capture, standing in for the camera app. A result
 * callback is registered under a key and the screen is started with that key. The test then checks
 * the camera intent the helper queued and writes a real JPEG into the helper's chosen file. It
 * delivers RESULT_OK and waits until the callback fires. The key given to the screen and the key
 * in the callback map must match, or nothing is reported.
 */
package com.lorvodex.xhs.v2.album.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.lorvodex.xhs.v2.album.entities.ImageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import album.collect.AlbumNavigator;
import album.collect.CallResult;

/**
 * Job 25, taking a photo: with both permissions granted the helper screen opens the camera with a
 * file it made; the photo the camera wrote there goes back to the caller by callback key.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraHelpJobTest {

    @Test
    public void capturedPhotoGoesBackToTheCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On a device the public picture folder lies under the external storage root, which the
        // file provider shares; Robolectric keeps the two apart unless told.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().getParentFile().toPath());
        // Granted before the activity is built, because the camera start is expected to be queued
        // by setup alone.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // One-element arrays let the lambda store its arguments, since locals it captures must be
        // effectively final.
        final CallResult[] result = new CallResult[1];
        final ArrayList<ImageBean>[] images = new ArrayList[1];
        AlbumNavigator.resultCallbacks.put("album_callback_camera", (r, list) -> {
            result[0] = r;
            images[0] = list;
        });
        Intent start = new Intent(app, CameraHelpActivity.class).putExtra("callbackKey", "album_callback_camera");
        // setup() runs create, start and resume, so the camera request is already queued when it
        // returns.
        CameraHelpActivity helper = Robolectric.buildActivity(CameraHelpActivity.class, start).setup().get();

        ShadowActivity.IntentForResult camera = shadowOf(helper).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // "output" is the extra key the capture intent uses for the file the camera must write to.
        Uri output = camera.intent.getParcelableExtra("output");
        assertEquals("com.lorvodex.xhs.provider", output.getAuthority());
        // What the camera app does: write the photo into the file it was given.
        File photo = new File(helper.photoPath);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 32 by 24 image, so the width read back later must be 32.
            Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The same intent is passed back so the shadow matches it to the pending request and calls
        // onActivityResult.
        shadowOf(helper).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Polls up to 300 times, idling the main looper and sleeping 10 ms each time, so roughly 3
        // seconds. The loop stops as soon as the callback has run, because the result may come
        // from work posted back to the main thread.
        for (int i = 0; i < 300 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(CallResult.SUCCESS, result[0]);
        assertEquals(photo.getAbsolutePath(), images[0].get(0).getPath());
        // The photo is measured before it is handed back.
        assertEquals(32, images[0].get(0).getWidth());
        assertTrue(helper.isFinishing());
    }
}
