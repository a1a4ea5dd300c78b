/*
 * Shared, stateless error consumer that casts each value to Throwable and forwards it to
 * Task.ignoreError.
 */
package app.crash.report.task;

import com.lorvodex.xhs.develop.bugreport.Task;

public final class TaskErrorLogger implements io.reactivex.functions.Consumer {
    public static final TaskErrorLogger instance = new TaskErrorLogger();

    private TaskErrorLogger() {}

    @Override
    public final void accept(Object throwable) throws Exception {
        Task.ignoreError((Throwable) throwable);
    }
}
