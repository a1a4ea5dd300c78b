/*
 * Shared, stateless consumer that casts each value to String and passes it to the static
 * ScreenshotTransparentActivity$2.ignoreResult.
 */
package app.crash.report.task.screenshot;

import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTransparentActivity$2;

public final class ScreenshotPathConsumer implements io.reactivex.functions.Consumer {
    public static final ScreenshotPathConsumer instance = new ScreenshotPathConsumer();

    private ScreenshotPathConsumer() {}

    @Override
    public final void accept(Object ignore) throws Exception {
        ScreenshotTransparentActivity$2.ignoreResult((String) ignore);
    }
}
