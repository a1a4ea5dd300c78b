/*
 * Map step that casts each value to AdditionInfo and runs Task.passThroughAddition on it. It then
 * returns that same object rather than any result of the call, so the item goes on down the stream
 * unchanged.
 */
package app.crash.report.task;

import com.lorvodex.xhs.develop.bugreport.Task;
import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;

public final class AdditionInfoMapper implements io.reactivex.functions.Function {
    public static final AdditionInfoMapper instance = new AdditionInfoMapper();

    private AdditionInfoMapper() {}

    @Override
    public final Object apply(Object value) throws Exception {
        AdditionInfo additionInfo = (AdditionInfo) value;
        Task.passThroughAddition(additionInfo);
        return additionInfo;
    }
}
