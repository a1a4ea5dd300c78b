/*
 * Action that carries a task name fixed when it is built. Each run passes that same name to
 * Task.logUploadComplete.
 */
package app.crash.report.task;

import com.lorvodex.xhs.develop.bugreport.Task;

public final class TaskNameAction implements io.reactivex.functions.Action {

    private final String taskName;

    public TaskNameAction(String taskName) {
        this.taskName = taskName;
    }

    @Override
    public final void run() throws Exception {
        Task.logUploadComplete(taskName);
    }
}
