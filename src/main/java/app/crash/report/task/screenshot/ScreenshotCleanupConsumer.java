/*
 * Shared consumer that casts each value to File and passes it to
 * MediaProjectionScreenshotCaller.resetOpened. It stores nothing, so a single instance serves
 * every stream.
 */
package app.crash.report.task.screenshot;

import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTool;

import java.io.File;

public final class ScreenshotCleanupConsumer implements io.reactivex.functions.Consumer {
    public static final ScreenshotCleanupConsumer instance = new ScreenshotCleanupConsumer();

    private ScreenshotCleanupConsumer() {}

    @Override
    public final void accept(Object file) throws Exception {
        ScreenshotTool.MediaProjectionScreenshotCaller.resetOpened((File) file);
    }
}
