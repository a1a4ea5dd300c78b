/*
 * Action bound to one ScreenshotTransparentActivity$2 instance. Running it calls that instance's
 * finishActivity, and running it again repeats the call on the same instance.
 */
package app.crash.report.task.screenshot;

import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTransparentActivity$2;

public final class ScreenshotFinishAction implements io.reactivex.functions.Action {

    private final ScreenshotTransparentActivity$2 transparentActivity;

    public ScreenshotFinishAction(ScreenshotTransparentActivity$2 transparentActivity) {
        this.transparentActivity = transparentActivity;
    }

    @Override
    public final void run() throws Exception {
        transparentActivity.finishActivity();
    }
}
