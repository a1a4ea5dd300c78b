/*
 * Captures one screenshot through MediaProjection from a transparent activity that takes no
 * touches. onCreate reads the output path from the intent, measures the real display size and
 * density, and creates a one-image RGBA ImageReader with the frame listener. It then asks for
 * screen-capture permission. onActivityResult gets the projection and, 300 ms later, creates a
 * virtual display that renders into the reader's surface, so frames reach the listener. finish
 * reports outputFile to ScreenshotTool, and onDestroy cancels the pending display creation and
 * releases the projection, display and reader.
 */
package com.lorvodex.xhs.develop.bugreport.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lorvodex.xhstheme.arch.BaseActivity;

import app.log.AppLogger;
import app.log.LogBuilder;
import app.log.LogBusinessType;
import app.log.LogLevel;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenshotTransparentActivity extends BaseActivity {

    public static final String tag = "ScreenshotTransparentActivity";
    public int width;
    public int height;
    public int densityDpi;
    /**
     * Request code for the screen-capture intent; onActivityResult ignores results with other
     * codes.
     */
    public static final int REQ_CODE = 0x65;

    /**
     * Intent extra holding the path to save to; without it the activity finishes at once.
     */
    public static final String EXTRA_OUTPUT = "EXTRA_OUTPUT";
    public String outputFile;

    public MediaProjectionManager mediaProjectionManager;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ImageReader imageReader;

    /**
     * Needs mediaProjection and imageReader set. It only runs after onActivityResult has obtained
     * the projection, and onDestroy removes it if still pending.
     */
    public Runnable createVirtualDisplayRunnable = new Runnable() {
        @Override
        public void run() {
            virtualDisplay = mediaProjection.createVirtualDisplay("bug_report_screenshot",
                    getWidth(), getHeight(),
                    getDensityDpi(),
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC | DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
                    imageReader.getSurface(), null, null);
            logDebug("onActivityResult: virtualDisplay created: " + virtualDisplay);
        }
    };

    /**
     * Set by the frame listener so that only one frame is processed at a time.
     */
    public boolean isHandlingImageReader = false;
    public ImageReader.OnImageAvailableListener rgbaImageAvailableListener = new ScreenshotTransparentActivity$2(this);

    public boolean swallowBackPressEvent = true;

    @Override
    public void onBackPressed() {
        // Back presses are ignored.
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLogger.logBusiness(LogBusinessType.APP_LOG, tag, "onCreate");
        super.onCreate(savedInstanceState);
        // Keeps the activity's window from receiving touch events.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        mediaProjectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // finish runs while outputFile is still null, so null is what gets reported.
        if (mediaProjectionManager == null) {
            finish();
            AppLogger.logBusiness(LogBusinessType.APP_LOG, tag, "onCreate");
            logError("onCreate: mediaProjectionManager is null");
            return;
        }
        outputFile = getIntent().getStringExtra(EXTRA_OUTPUT);
        if (outputFile == null) {
            finish();
            logError("onCreate: outputFile is null");
            return;
        }

        swallowBackPressEvent = true;
        // Must run before the reader is created, since the reader is sized from width and height.
        getWindowParams();

        // At most one image can be acquired at a time. RGBA_8888 matches the ARGB_8888 bitmap the
        // listener builds.
        imageReader = ImageReader.newInstance(getWidth(), getHeight(), PixelFormat.RGBA_8888, 1);
        imageReader.setOnImageAvailableListener(rgbaImageAvailableListener, getImageAvailableListenerHandler());
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQ_CODE);
    }

    /**
     * A null handler makes ImageReader deliver callbacks on the calling thread's looper, which is
     * the thread running onCreate.
     */
    private Handler getImageAvailableListenerHandler() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logDebug("onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        if (REQ_CODE != requestCode) {
            return;
        }

        // Later results are ignored once a projection exists, so at most one virtual display is
        // created.
        if (mediaProjection != null) {
            return;
        }

        mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
        // A null projection finishes the activity without capturing.
        if (mediaProjection == null) {
            logDebug("mediaProjectionManager.getMediaProjection returned null: resultCode = " + resultCode + ", data = " + data);
            finish();
            return;
        }
        mainHandler.postDelayed(createVirtualDisplayRunnable, 300L);
    }

    @Override
    public void finish() {
        logDebug("finish with: " + outputFile);
        // Reports the intent's path on every finish, whether or not a bitmap was saved.
        ScreenshotTool.MediaProjectionScreenshotCaller.callbackScreenshotGenerated(outputFile);
        // No transition animation on exit.
        overridePendingTransition(0, 0);
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending display creation from running after teardown.
        mainHandler.removeCallbacks(createVirtualDisplayRunnable);
        releaseAll();
        releaseImageReader();
    }

    /**
     * Sends a DEBUG entry under this activity's tag with the upload flag set.
     */
    final void logDebug(String msg) {
        LogBuilder builder = new LogBuilder(LogBusinessType.APP_LOG);
        builder.setLevel(LogLevel.DEBUG);
        builder.setTag(tag);
        builder.appendMessage(msg);
        builder.setUploadFlag(true);
        builder.send();
    }

    /**
     * Same as logDebug but at ERROR level.
     */
    final void logError(String msg) {
        LogBuilder builder = new LogBuilder(LogBusinessType.APP_LOG);
        builder.setLevel(LogLevel.ERROR);
        builder.setTag(tag);
        builder.appendMessage(msg);
        builder.setUploadFlag(true);
        builder.send();
    }

    private void getWindowParams() {
        Point point = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        // getRealSize gives the full display size, including areas covered by system bars.
        display.getRealSize(point);
        width = point.x;
        height = point.y;

        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);
        densityDpi = metric.densityDpi;
    }

    final int getWidth() {
        return width;
    }

    final int getHeight() {
        return height;
    }

    private int getDensityDpi() {
        return densityDpi;
    }

    /**
     * Each field is nulled after release, so later calls are no-ops. This matters because both the
     * listener and onDestroy call it.
     */
    final void releaseAll() {
        logDebug("releaseAll");
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
    }

    /**
     * Nulls the reader after closing it, so repeated calls do nothing.
     */
    final void releaseImageReader() {
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }
}
