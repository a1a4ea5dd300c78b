/*
 * BiFunction that casts its first argument to ReportInfo and its second to a raw List, then passes
 * both to Task.mergeAdditions. It returns the same report object, so any change mergeAdditions
 * makes to it is seen downstream.
 */
package app.crash.report.task;

import com.lorvodex.xhs.develop.bugreport.Task;
import com.lorvodex.xhs.develop.bugreport.reporter.ReportInfo;

import java.util.List;

public final class ReportInfoListMerger implements io.reactivex.functions.BiFunction {
    public static final ReportInfoListMerger instance = new ReportInfoListMerger();

    private ReportInfoListMerger() {}

    @Override
    public final Object apply(Object value, Object additionList) throws Exception {
        ReportInfo report = (ReportInfo) value;
        Task.mergeAdditions(report, (List) additionList);
        return report;
    }
}
