/*
 * Consumer that receives a Disposable and passes it, along with the stored activity and target
 * file, to MediaProjectionScreenshotCaller.startTransparentActivity. Both fields are fixed when
 * the consumer is built, so each instance serves exactly one activity and one file.
 */
package app.crash.report.task.screenshot;

import android.app.Activity;

import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTool;

import java.io.File;

public final class ScreenshotCaptureConsumer implements io.reactivex.functions.Consumer {

    private final Activity activity;

    private final File file;

    public ScreenshotCaptureConsumer(Activity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void accept(Object disposable) throws Exception {
        ScreenshotTool.MediaProjectionScreenshotCaller
                .startTransparentActivity(activity, file, (io.reactivex.disposables.Disposable) disposable);
    }
}
