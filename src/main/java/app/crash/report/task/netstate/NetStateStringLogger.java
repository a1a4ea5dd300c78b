package app.crash.report.task.netstate;

import app.netdiagnosis.TextCallback;

import com.lorvodex.xhs.develop.bugreport.reporter.additions.netstate.NetStateInfoCollector;

/**
 * Holds no state; every text goes to the static NetStateInfoCollector.logText, not to an instance.
 */
public final class NetStateStringLogger implements TextCallback {
    public static final NetStateStringLogger instance = new NetStateStringLogger();

    private NetStateStringLogger() {}

    @Override
    public final void logText(String text) {
        NetStateInfoCollector.logText(text);
    }
}
