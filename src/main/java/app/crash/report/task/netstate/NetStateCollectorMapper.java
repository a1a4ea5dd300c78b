package app.crash.report.task.netstate;

import com.lorvodex.xhs.develop.bugreport.reporter.additions.netstate.NetStateInfoCollector;

import o.a.i0.j;

public final class NetStateCollectorMapper implements j {

    private final NetStateInfoCollector collector;

    public NetStateCollectorMapper(NetStateInfoCollector collector) {
        this.collector = collector;
    }

    /**
     * The argument and the captured collector are separate references; fetchNetState is invoked on
     * the captured one.
     */
    @Override
    public final Object apply(Object netState) throws Exception {
        return collector.fetchNetState((NetStateInfoCollector) netState);
    }
}
