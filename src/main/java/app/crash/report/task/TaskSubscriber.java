package app.crash.report.task;

import com.lorvodex.xhs.develop.bugreport.Task;

import o.a.v_2;
import o.a.x_2;

public final class TaskSubscriber implements v_2 {
    public static final TaskSubscriber instance = new TaskSubscriber();

    private TaskSubscriber() {}

    /**
     * Keeps no state; each call hands its own emitter to emitEmptyAddition.
     */
    @Override
    public final void a(x_2 emitter) {
        Task.emitEmptyAddition(emitter);
    }
}
