/*
 * Function that casts each value to Throwable and returns what Task.emptyAdditionOnError produces
 * for it. That value, not the throwable, becomes the result.
 */
package app.crash.report.task;

import com.lorvodex.xhs.develop.bugreport.Task;

public final class ThrowableReportMapper implements io.reactivex.functions.Function {
    public static final ThrowableReportMapper instance = new ThrowableReportMapper();

    private ThrowableReportMapper() {}

    @Override
    public final Object apply(Object throwable) throws Exception {
        return Task.emptyAdditionOnError((Throwable) throwable);
    }
}
