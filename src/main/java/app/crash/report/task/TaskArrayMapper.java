/*
 * Map step that casts each value to an Object array and returns whatever Task.filterAdditions
 * builds from it. A value that is not an Object array fails the cast.
 */
package app.crash.report.task;

import com.lorvodex.xhs.develop.bugreport.Task;

public final class TaskArrayMapper implements io.reactivex.functions.Function {
    public static final TaskArrayMapper instance = new TaskArrayMapper();

    private TaskArrayMapper() {}

    @Override
    public final Object apply(Object additions) throws Exception {
        return Task.filterAdditions((Object[]) additions);
    }
}
