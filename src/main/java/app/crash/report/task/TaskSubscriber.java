/*
 * ObservableSource whose subscribe hands the subscribing observer to Task.emitEmptyAddition.
 * Everything that observer receives comes from that call. One shared instance is used.
 */
package app.crash.report.task;

import com.lorvodex.xhs.develop.bugreport.Task;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class TaskSubscriber implements ObservableSource {
    public static final TaskSubscriber instance = new TaskSubscriber();

    private TaskSubscriber() {}

    @Override
    public final void subscribe(Observer emitter) {
        Task.emitEmptyAddition(emitter);
    }
}
