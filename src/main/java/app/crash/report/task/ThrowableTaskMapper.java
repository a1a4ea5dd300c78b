/*
 * Shared, stateless function that casts its input to Throwable and returns the value
 * Task.issueOnError produces for it.
 */
package app.crash.report.task;

import com.lorvodex.xhs.develop.bugreport.Task;

public final class ThrowableTaskMapper implements io.reactivex.functions.Function {
    public static final ThrowableTaskMapper instance = new ThrowableTaskMapper();

    private ThrowableTaskMapper() {}

    @Override
    public final Object apply(Object throwable) throws Exception {
        return Task.issueOnError((Throwable) throwable);
    }
}
