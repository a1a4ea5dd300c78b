/*
 * Shared, stateless consumer that casts every value it receives to File and forwards it to the
 * static MediaProjectionScreenshotCaller.onMediaProjectionReturned, making one call per item.
 */
package app.crash.report.task.screenshot;

import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTool;

import java.io.File;

public final class ScreenshotSaveConsumer implements io.reactivex.functions.Consumer {
    public static final ScreenshotSaveConsumer instance = new ScreenshotSaveConsumer();

    private ScreenshotSaveConsumer() {}

    @Override
    public final void accept(Object file) throws Exception {
        ScreenshotTool.MediaProjectionScreenshotCaller.onMediaProjectionReturned((File) file);
    }
}
