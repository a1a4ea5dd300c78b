package app.crash.report.task.netstate;

import com.lorvodex.xhs.develop.bugreport.reporter.additions.netstate.NetStateInfo;
import com.lorvodex.xhs.develop.bugreport.reporter.additions.netstate.NetStateInfoCollector;

import o.a.i0.g;

public final class NetStateInfoConsumer implements g {

    private final NetStateInfoCollector collector;

    public NetStateInfoConsumer(NetStateInfoCollector collector) {
        this.collector = collector;
    }

    /**
     * Every accepted NetStateInfo goes through setNetStateInfo to the one collector given at
     * construction.
     */
    @Override
    public final void accept(Object netStateInfo) throws Exception {
        collector.setNetStateInfo((NetStateInfo) netStateInfo);
    }
}
