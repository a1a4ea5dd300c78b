/*
 * Drives the album module's three screens through AlbumNavigator under Robolectric and checks what
 * reaches the caller. Each test starts a screen from a plain caller activity, reads the intent
 * Robolectric records as started, builds that screen from the intent, acts on it, and then waits
 * on a Recorder until the navigator's callback has fired. The picker test gets its callback key
 * from the navigator. The two crop tests register a Recorder themselves in the static
 * resultCallbacks map, under the key they pass to openCrop. Image files are written into the
 * caller's cache directory so the screens read real bytes.
 */
package album.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.xhs.album.R;
import com.lorvodex.xhs.v2.album.config.SimplePreViewConfig;
import com.lorvodex.xhs.v2.album.entities.FileChoosingParams;
import com.lorvodex.xhs.v2.album.entities.ImageBean;
import com.lorvodex.xhs.v2.album.ui.choose.XhsAlbumActivity;
import com.lorvodex.xhs.v2.album.ui.clip.ClipActivity;
import com.lorvodex.xhs.v2.album.ui.clip.Circle;
import com.lorvodex.xhs.v2.album.ui.clip.Rectangle;
import com.lorvodex.xhs.v2.album.ui.preview.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import lib.core.comm.bus.ServiceLocator;

/**
 * The picker, preview and crop jobs (25-27), started through AlbumNavigator as its callers do, with
 * the results coming back to the callback registered under the screen's callback key.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumNavigatorJobTest {

    /**
     * Stands in for the caller's callback: it keeps the last result and list it got and counts
     * calls, so a test can see both what arrived and how many times.
     */
    static class Recorder implements AlbumNavigator.AlbumResultCallback {
        CallResult result;
        ArrayList<ImageBean> images;
        int calls;

        @Override
        public void onResult(CallResult result, ArrayList<ImageBean> images) {
            this.result = result;
            this.images = images;
            // The count is what await polls, and what the picker test checks stays at one after a
            // repeated delivery.
            calls++;
        }

        /** Results are measured on an io worker and handed back on the main thread. */
        void await() throws InterruptedException {
            // Up to 300 rounds of draining the main looper and then sleeping 10 ms, about three
            // seconds of sleep in all. It returns early at the first call but does not fail on its
            // own, so a missing result shows up as a null result or list in the test's own
            // assertions.
            for (int i = 0; i < 300 && calls == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as a quality-90 JPEG and returns the file;
     * the picker test expects this same width and height back on the delivered image.
     */
    private static File writeJpeg(File dir, String name, int width, int height) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void pickerHandsTheConfirmedImageToTheCallerOnce() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FileChoosingParams params = new FileChoosingParams();
        // A single-image picker, to go with the single-image confirm event posted below.
        params.getImage().setMaxCount(1);
        Recorder recorder = new Recorder();

        AlbumNavigator.openFileChooser(caller, params, recorder);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(XhsAlbumActivity.class.getName(), started.getComponent().getClassName());
        // The navigator puts the callback key on the intent; the test keeps it to try a second
        // delivery at the end.
        String key = started.getStringExtra("callbackKey");
        assertTrue(key.startsWith("album_callback_"));

        // The album screen is built from the started intent, key included, before the event is
        // posted, and is later checked to be finishing.
        XhsAlbumActivity album = Robolectric.buildActivity(XhsAlbumActivity.class, started).setup().get();
        File photo = writeJpeg(caller.getCacheDir(), "a.jpg", 40, 30);
        ImageBean chosen = new ImageBean();
        chosen.setPath(photo.getAbsolutePath());
        // The uri is what the test compares on the delivered image; the path and mime type
        // describe the same file.
        chosen.setUri(Uri.fromFile(photo).toString());
        chosen.setMimeType("image/jpeg");
        Bundle data = new Bundle();
        data.putParcelable("key_image", chosen);
        // What the preview screen posts when the user confirms a single image.
        ServiceLocator.post(new Event("event_name_close_album", data));
        recorder.await();

        assertEquals(CallResult.SUCCESS, recorder.result);
        assertEquals(1, recorder.images.size());
        assertEquals(chosen.getUri(), recorder.images.get(0).getUri());
        // The bean never had a width or height set, so 40 by 30 shows the sizes were read from the
        // file that writeJpeg made.
        assertEquals(40, recorder.images.get(0).getWidth());
        assertEquals(30, recorder.images.get(0).getHeight());
        assertTrue(album.isFinishing());
        // The key is used up: a second delivery under it reaches nobody.
        AlbumNavigator.INSTANCE.deliverResult(CallResult.SUCCESS, key, null);
        assertEquals(1, recorder.calls);
        assertFalse(AlbumNavigator.resultCallbacks.containsKey(key));
    }

    @Test
    public void previewShowsTheListAtTheChosenImage() {
        // the pages are Fresco views, as in the app after its start-up
        if (!Fresco.hasBeenInitialized()) {
            // The guard keeps initialize to once per process, since another test in the same run
            // may already have called it.
            Fresco.initialize(RuntimeEnvironment.getApplication(), null, null, false);
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // One local file uri and one https url, opened at index 1 so the network image is the
        // current page at first.
        AlbumNavigator.INSTANCE.openImagePreview(caller,
                new ArrayList<>(Arrays.asList("file:///sdcard/1.jpg", "https://img.example/2.jpg")), 1, true);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), started.getComponent().getClassName());
        // The preview's settings travel as a parcelable extra under this key.
        SimplePreViewConfig config = started.getParcelableExtra("album_preview_config");
        assertNotNull(config);

        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, started).setup().get();
        ViewPager pager = preview.findViewById(R.id.imageViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The index passed to openImagePreview became the pager's current page.
        assertEquals(1, pager.getCurrentItem());
        // The save bar is offered for a network image, not for a file already on the device.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.bottomArea).getVisibility());
        // Switching without smooth scroll changes the page at once, so the bar's visibility can be
        // read right after.
        pager.setCurrentItem(0, false);
        assertEquals(View.GONE, preview.findViewById(R.id.bottomArea).getVisibility());
    }

    @Test
    public void cropHandsTheCroppedFileToTheCaller() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        File source = writeJpeg(caller.getCacheDir(), "src.jpg", 200, 200);
        Recorder recorder = new Recorder();
        // Registers the Recorder directly under a chosen key; openCrop is given the same key, so
        // the crop screen's result reaches it.
        AlbumNavigator.resultCallbacks.put("album_callback_crop", recorder);
        AlbumNavigator.INSTANCE.openCrop(caller, Uri.fromFile(source), new Circle(50, null),
                "album_callback_crop", new FileChoosingParams());
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(ClipActivity.class.getName(), started.getComponent().getClassName());

        ClipActivity clip = shownCrop(started);
        // Confirming writes the crop; the result comes back through the navigator to the Recorder.
        clip.findViewById(R.id.confirmSend).performClick();
        recorder.await();

        assertEquals(CallResult.SUCCESS, recorder.result);
        // The delivered image's path names the written crop file.
        File cropped = new File(recorder.images.get(0).getPath());
        assertTrue(cropped.exists());
        assertTrue(clip.isFinishing());
    }

    /**
     * Native graphics mode makes Robolectric draw real pixels, which the colour check on the
     * cropped file relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cropKeepsATallRectanglesSidesAndFollowsASlowDrag() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // a wide image, red on its left half and blue on its right
        Bitmap image = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        // Blue everywhere first; the clip to the left 200 columns then keeps the red fill to the
        // left half.
        image.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(image);
        canvas.clipRect(0, 0, 200, 200);
        canvas.drawColor(Color.RED);
        File source = new File(caller.getCacheDir(), "halves.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Recorder recorder = new Recorder();
        AlbumNavigator.resultCallbacks.put("album_callback_rect", recorder);
        // The 100 and 400 give the 1:4 width-to-height ratio that the check on the output expects.
        AlbumNavigator.INSTANCE.openCrop(caller, Uri.fromFile(source), new Rectangle(100, 400, null),
                "album_callback_rect", new FileChoosingParams());
        ClipActivity clip = shownCrop(shadowOf(caller).getNextStartedActivity());
        // a slow drag to the right, 3 px a step
        View crop = clip.findViewById(R.id.cropImage);
        long t = SystemClock.uptimeMillis();
        // The touches start at the centre of the crop view as shownCrop laid it out.
        float x = crop.getWidth() / 2f;
        float y = crop.getHeight() / 2f;
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Sixty moves, 3 px and 16 ms apart, carry the finger 180 px to the right in small steps,
        // so even a slow drag must move the image.
        for (int i = 1; i <= 60; i++) {
            crop.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + 3 * i, y, 0));
        }
        // The finger lifts where the last move left it, at x + 180.
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 61 * 16, MotionEvent.ACTION_UP, x + 180, y, 0));
        clip.findViewById(R.id.confirmSend).performClick();
        recorder.await();

        Bitmap cropped;
        try (FileInputStream in = new FileInputStream(recorder.images.get(0).getPath())) {
            cropped = BitmapFactory.decodeStream(in);
        }
        // the shape's sides are 1:4, though its height is capped by the screen
        assertEquals(0.25, (double) cropped.getWidth() / cropped.getHeight(), 0.02);
        // the image followed the finger right, so the crop holds only its red half
        int pixel = cropped.getPixel(cropped.getWidth() * 3 / 4, cropped.getHeight() / 2);
        // Without the drag, the sample three quarters across would be blue. Red above 200 with
        // blue under 50 means the left half filled it. The pixel's hex value is the failure
        // message.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.blue(pixel) < 50);
    }

    /** The crop screen of the started intent, once it has loaded and laid out its image. */
    private static ClipActivity shownCrop(Intent started) throws InterruptedException {
        ClipActivity clip = Robolectric.buildActivity(ClipActivity.class, started).setup().get();
        // A fixed wait of 100 rounds of looper draining and 10 ms sleeps, about a second, with no
        // early exit, before any touch or confirm is sent.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return clip;
    }
}
