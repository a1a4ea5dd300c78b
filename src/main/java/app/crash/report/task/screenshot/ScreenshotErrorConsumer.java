/*
 * Consumer bound to one ScreenshotTransparentActivity$2 instance. Each value is cast to Throwable
 * and handed to that instance's logImageError. A value that is not a Throwable fails the cast
 * before logImageError is called.
 */
package app.crash.report.task.screenshot;

import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTransparentActivity$2;

public final class ScreenshotErrorConsumer implements io.reactivex.functions.Consumer {

    private final ScreenshotTransparentActivity$2 transparentActivity;

    public ScreenshotErrorConsumer(ScreenshotTransparentActivity$2 transparentActivity) {
        this.transparentActivity = transparentActivity;
    }

    @Override
    public final void accept(Object throwable) throws Exception {
        transparentActivity.logImageError((Throwable) throwable);
    }
}
