/*
 * Consumer holding one Task. Each ReportInfo it receives is passed, along with that task, to the
 * static Task.collectStaticInfoFor. Its accept declares no checked exception.
 */
package app.crash.report.task;

import com.lorvodex.xhs.develop.bugreport.Task;
import com.lorvodex.xhs.develop.bugreport.reporter.ReportInfo;

public final class ReportInfoTaskSubmitter implements io.reactivex.functions.Consumer {

    private final Task task;

    public ReportInfoTaskSubmitter(Task task) {
        this.task = task;
    }

    @Override
    public final void accept(Object report) {
        Task.collectStaticInfoFor(task, (ReportInfo) report);
    }
}
