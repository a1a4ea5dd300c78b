/*
 * Handles a frame arriving on the capture ImageReader for ScreenshotTransparentActivity, reading
 * and writing that activity's fields (width, height, outputFile, isHandlingImageReader). Each
 * callback checks the activity's flag first and skips the frame if one is already being handled.
 * Otherwise it sets the flag and runs a one-shot RxJava chain on the IO scheduler, with the
 * subscription tied to the activity through AutoDispose. The helper methods here do four things:
 * turn the latest image into an ARGB_8888 bitmap, release the projection, reader and image, save
 * the bitmap as JPEG to outputFile, and log errors or finish the activity.
 */
package com.lorvodex.xhs.develop.bugreport.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.media.Image;
import android.media.Image.Plane;
import android.media.ImageReader;
import android.media.ImageReader.OnImageAvailableListener;

import java.nio.ByteBuffer;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.push.dispatch.ThreadManager;
import app.util.BitmapUtils;
import app.crash.report.task.screenshot.ScreenshotCompleteAction;
import app.crash.report.task.screenshot.ScreenshotImageMapper;
import app.crash.report.task.screenshot.ScreenshotPathConsumer;
import app.crash.report.task.screenshot.ScreenshotErrorConsumer;
import app.crash.report.task.screenshot.ScreenshotFinishAction;

import io.reactivex.Observable;

public class ScreenshotTransparentActivity$2 implements OnImageAvailableListener {
    /**
     * Owning activity, through which all state and logging go.
     */
    public final ScreenshotTransparentActivity activity;

    public ScreenshotTransparentActivity$2(ScreenshotTransparentActivity activity) {
        this.activity = activity;
    }

    public void onImageAvailable(final ImageReader imageReader) {
        activity.logDebug("onImageAvailable: imageReader = " + imageReader + ", isHandlingImageReader = " + this.activity.isHandlingImageReader);
        if (this.activity.isHandlingImageReader) {
            this.activity.logError("rgbaImageAvailableListener.onImageAvailable: current isHandlingImageReader, skip this callback");
            return;
        }
        // Set before the chain is built, so any callback arriving while this one is handled takes
        // the skip branch above.
        this.activity.isHandlingImageReader = true;
        ((ObservableSubscribeProxy) Observable.just(imageReader).observeOn(ThreadManager.ioScheduler()).map(new ScreenshotImageMapper(this)).doFinally(new ScreenshotFinishAction(this)).as(AutoDispose.autoDisposable(this.activity))).subscribe(ScreenshotPathConsumer.instance, new ScreenshotErrorConsumer(this), ScreenshotCompleteAction.instance);
    }

    /**
     * Logs only the exception message, not its stack trace.
     */
    public void logImageError(Throwable e) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append("rgbaImageAvailableListener.onImageAvailable: got exception: ");
        sb.append(e.getMessage());
        this.activity.logError(sb.toString());
    }

    public void finishActivity() throws Exception {
        this.activity.finish();
    }

    /**
     * Reads the newest frame from the first plane and saves it as JPEG. It returns the output path
     * on success and an empty string on failure. The bitmap stays null if there is no image, no
     * planes, no first plane or no buffer, and it is passed to saveBitmap as it is.
     */
    public String saveScreenshotBitmap(ImageReader reader) throws Exception {
        String str = "";
        this.activity.logDebug("read from imageReader");
        Image acquireLatestImage = null;
        Bitmap bitmap = null;
        try {
            acquireLatestImage = reader.acquireLatestImage();
            if (acquireLatestImage != null) {
                Plane[] planes = acquireLatestImage.getPlanes();
                if (planes != null) {
                    if (planes.length > 0) {
                        Plane plane = planes[0];
                        if (plane != null) {
                            ByteBuffer buffer = plane.getBuffer();
                            if (buffer != null) {
                                int pixelStride = plane.getPixelStride();
                                int rowStride = plane.getRowStride();
                                // Padding is the bytes each row holds beyond the visible pixels.
                                // For example, width 1080, pixelStride 4 and rowStride 4352 give
                                // 4352 - 4320 = 32.
                                int rowPadding = rowStride - (this.activity.getWidth() * pixelStride);
                                StringBuilder sb = new StringBuilder();
                                sb.append("create bitmap with params: pixelStride = ");
                                sb.append(pixelStride);
                                sb.append(", rowStride = ");
                                sb.append(rowStride);
                                sb.append(", rowPadding = ");
                                sb.append(rowPadding);
                                this.activity.logDebug(sb.toString());
                                // Widened by the padding in pixels so the row layout matches the
                                // buffer. In the example that is 1080 + 32/4 = 1088 columns, and
                                // the extra columns stay in the saved image.
                                bitmap = Bitmap.createBitmap(this.activity.getWidth() + (rowPadding / pixelStride), this.activity.getHeight(), Config.ARGB_8888);
                                bitmap.copyPixelsFromBuffer(buffer);
                            }
                        }
                    }
                }
            }
        } finally {
            // Projection, reader and image are released whether or not reading succeeded.
            this.activity.releaseAll();
            this.activity.releaseImageReader();
            if (acquireLatestImage != null) {
                acquireLatestImage.close();
            }
        }
        this.activity.logDebug("got bitmap: " + bitmap);
        // Saves to the path taken from the intent.
        if (BitmapUtils.saveBitmap(bitmap, this.activity.outputFile, CompressFormat.JPEG, true)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("bitmap saved: ");
            stringBuilder.append(this.activity.outputFile);
            this.activity.logDebug(stringBuilder.toString());
            return this.activity.outputFile;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("save bitmap failed, bitmap: ");
        sb2.append(bitmap);
        this.activity.logError(sb2.toString());
        // The empty string marks a failed save; outputFile itself is not changed.
        return str;
    }

    /**
     * Empty body; it has no effect when called.
     */
    public static void noop() throws Exception {
    }

    /**
     * Discards the given path.
     */
    public static void ignoreResult(String it) throws Exception {
    }
}
