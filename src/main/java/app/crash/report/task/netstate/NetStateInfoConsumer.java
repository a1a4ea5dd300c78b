/*
 * Consumer bound to one NetStateInfoCollector. Each value is cast to NetStateInfo and passed to
 * that collector's setNetStateInfo. Calls from several streams all reach the same collector
 * instance, so the order of those calls decides what it is given last.
 */
package app.crash.report.task.netstate;

import com.lorvodex.xhs.develop.bugreport.reporter.additions.netstate.NetStateInfo;
import com.lorvodex.xhs.develop.bugreport.reporter.additions.netstate.NetStateInfoCollector;

import io.reactivex.functions.Consumer;

public final class NetStateInfoConsumer implements Consumer {

    private final NetStateInfoCollector collector;

    public NetStateInfoConsumer(NetStateInfoCollector collector) {
        this.collector = collector;
    }

    @Override
    public final void accept(Object netStateInfo) throws Exception {
        collector.setNetStateInfo((NetStateInfo) netStateInfo);
    }
}
