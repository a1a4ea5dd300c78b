/*
 * Shared action whose run only calls the static ScreenshotTransparentActivity$2.noop. It keeps no
 * state and takes no input.
 */
package app.crash.report.task.screenshot;

import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTransparentActivity$2;

public final class ScreenshotCompleteAction implements io.reactivex.functions.Action {
    public static final ScreenshotCompleteAction instance = new ScreenshotCompleteAction();

    private ScreenshotCompleteAction() {}

    @Override
    public final void run() throws Exception {
        ScreenshotTransparentActivity$2.noop();
    }
}
