package app.crash.report.task.screenshot;

import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTool;

import o.a.t_2;
import o.a.u_2;

public final class ScreenshotSubscriber implements u_2 {
    public static final ScreenshotSubscriber instance = new ScreenshotSubscriber();

    private ScreenshotSubscriber() {}

    /**
     * Keeps no state itself; the emitter goes to the static setCurrentEmitter.
     */
    @Override
    public final void subscribe(t_2 emitter) throws Exception {
        ScreenshotTool.MediaProjectionScreenshotCaller.setCurrentEmitter(emitter);
    }
}
