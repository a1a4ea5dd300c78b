/*
 * Map step that holds a target File. Each ScreenshotTool.Data item is passed, with that file, to
 * ScreenshotTool.saveScreenshot, and the return value is emitted in its place.
 */
package app.crash.report.task.screenshot;

import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTool;

import java.io.File;

public final class ScreenshotFileMapper implements io.reactivex.functions.Function {

    private final File file;

    public ScreenshotFileMapper(File file) {
        this.file = file;
    }

    @Override
    public final Object apply(Object data) throws Exception {
        return ScreenshotTool.saveScreenshot(file, (ScreenshotTool.Data) data);
    }
}
