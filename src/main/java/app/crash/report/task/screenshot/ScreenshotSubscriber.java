/*
 * Observable source that, on each subscription, hands its emitter to
 * MediaProjectionScreenshotCaller.setCurrentEmitter and emits nothing itself. Items arrive only
 * when code that holds that emitter pushes them.
 */
package app.crash.report.task.screenshot;

import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTool;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ScreenshotSubscriber implements ObservableOnSubscribe {
    public static final ScreenshotSubscriber instance = new ScreenshotSubscriber();

    private ScreenshotSubscriber() {}

    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        ScreenshotTool.MediaProjectionScreenshotCaller.setCurrentEmitter(emitter);
    }
}
