/*
 * Function bound to one NetStateInfoCollector. Each item is cast to NetStateInfoCollector and
 * passed to the stored collector's diagnose, and the value diagnose returns becomes the mapped
 * result.
 */
package app.crash.report.task.netstate;

import com.lorvodex.xhs.develop.bugreport.reporter.additions.netstate.NetStateInfoCollector;

import io.reactivex.functions.Function;

public final class NetStateSummaryMapper implements Function {

    private final NetStateInfoCollector collector;

    public NetStateSummaryMapper(NetStateInfoCollector collector) {
        this.collector = collector;
    }

    @Override
    public final Object apply(Object netState) throws Exception {
        return collector.diagnose((NetStateInfoCollector) netState);
    }
}
