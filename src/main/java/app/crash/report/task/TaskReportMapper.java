/*
 * Map step bound to one Task. Each value is cast to ReportInfo, and the result of that task's
 * sendReport takes its place in the stream.
 */
package app.crash.report.task;

import com.lorvodex.xhs.develop.bugreport.Task;
import com.lorvodex.xhs.develop.bugreport.reporter.ReportInfo;

public final class TaskReportMapper implements io.reactivex.functions.Function {

    private final Task task;

    public TaskReportMapper(Task task) {
        this.task = task;
    }

    @Override
    public final Object apply(Object report) throws Exception {
        return task.sendReport((ReportInfo) report);
    }
}
