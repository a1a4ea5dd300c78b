/*
 * Map step that casts each item to ScreenshotTool.Data and runs captureScreenshotBitmap on it. It
 * returns that same Data object rather than any result of the call.
 */
package app.crash.report.task.screenshot;

import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTool;

public final class ScreenshotDataProcessor implements io.reactivex.functions.Function {
    public static final ScreenshotDataProcessor instance = new ScreenshotDataProcessor();

    private ScreenshotDataProcessor() {}

    @Override
    public final Object apply(Object value) throws Exception {
        ScreenshotTool.Data data = (ScreenshotTool.Data) value;
        ScreenshotTool.captureScreenshotBitmap(data);
        return data;
    }
}
