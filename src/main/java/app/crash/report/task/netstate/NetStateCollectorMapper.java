/*
 * Function bound to one NetStateInfoCollector. It casts each item to NetStateInfoCollector, calls
 * fetchNetState on the stored collector with it, and returns that result. The stored collector and
 * the incoming one need not be the same object.
 */
package app.crash.report.task.netstate;

import com.lorvodex.xhs.develop.bugreport.reporter.additions.netstate.NetStateInfoCollector;

import io.reactivex.functions.Function;

public final class NetStateCollectorMapper implements Function {

    private final NetStateInfoCollector collector;

    public NetStateCollectorMapper(NetStateInfoCollector collector) {
        this.collector = collector;
    }

    @Override
    public final Object apply(Object netState) throws Exception {
        return collector.fetchNetState((NetStateInfoCollector) netState);
    }
}
