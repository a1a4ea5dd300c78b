/*
 * Shared DomainInfoUpdater whose logItems forwards the raw list, unchanged, to the static
 * NetStateInfoCollector.logItems. It does no filtering and keeps no state.
 */
package app.crash.report.task.netstate;

import app.core.netdiagnose.DomainInfoUpdater;

import com.lorvodex.xhs.develop.bugreport.reporter.additions.netstate.NetStateInfoCollector;

import java.util.List;

public final class NetStateListLogger implements DomainInfoUpdater {
    public static final NetStateListLogger instance = new NetStateListLogger();

    private NetStateListLogger() {}

    @Override
    public final void logItems(List items) {
        NetStateInfoCollector.logItems(items);
    }
}
