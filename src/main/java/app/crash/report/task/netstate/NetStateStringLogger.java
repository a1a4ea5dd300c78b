/*
 * Shared DiagnoseListener that passes each text it receives straight to the static
 * NetStateInfoCollector.logText. It keeps no state of its own.
 */
package app.crash.report.task.netstate;

import app.core.netdiagnose.DiagnoseListener;

import com.lorvodex.xhs.develop.bugreport.reporter.additions.netstate.NetStateInfoCollector;

public final class NetStateStringLogger implements DiagnoseListener {
    public static final NetStateStringLogger instance = new NetStateStringLogger();

    private NetStateStringLogger() {}

    @Override
    public final void logText(String text) {
        NetStateInfoCollector.logText(text);
    }
}
