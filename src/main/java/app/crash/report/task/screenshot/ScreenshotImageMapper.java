/*
 * Map step bound to one ScreenshotTransparentActivity$2 instance. Each value is cast to the
 * Android ImageReader and passed to that instance's saveScreenshotBitmap, and the result becomes
 * the emitted item.
 */
package app.crash.report.task.screenshot;

import android.media.ImageReader;

import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTransparentActivity$2;

public final class ScreenshotImageMapper implements io.reactivex.functions.Function {

    private final ScreenshotTransparentActivity$2 transparentActivity;

    public ScreenshotImageMapper(ScreenshotTransparentActivity$2 transparentActivity) {
        this.transparentActivity = transparentActivity;
    }

    @Override
    public final Object apply(Object imageReader) throws Exception {
        return transparentActivity.saveScreenshotBitmap((ImageReader) imageReader);
    }
}
