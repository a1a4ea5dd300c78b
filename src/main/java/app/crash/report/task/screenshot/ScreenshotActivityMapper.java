/*
 * Map step tied to one Activity. Each incoming File is passed, with that activity, to
 * MediaProjectionScreenshotCaller.getScreenshot, and the value returned replaces the file
 * downstream.
 */
package app.crash.report.task.screenshot;

import android.app.Activity;

import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTool;

import java.io.File;

public final class ScreenshotActivityMapper implements io.reactivex.functions.Function {

    private final Activity activity;

    public ScreenshotActivityMapper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object file) throws Exception {
        return ScreenshotTool.MediaProjectionScreenshotCaller.getScreenshot(activity, (File) file);
    }
}
