/*
 * Shared, stateless consumer for error signals. Each value is cast to Throwable and forwarded to
 * Task.logUploadFailure.
 */
package app.crash.report.task;

import com.lorvodex.xhs.develop.bugreport.Task;

public final class TaskFailureConsumer implements io.reactivex.functions.Consumer {
    public static final TaskFailureConsumer instance = new TaskFailureConsumer();

    private TaskFailureConsumer() {}

    @Override
    public final void accept(Object throwable) throws Exception {
        Task.logUploadFailure((Throwable) throwable);
    }
}
