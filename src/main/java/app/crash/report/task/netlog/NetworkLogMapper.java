/*
 * Map step that turns each NetworkLogCollector into the result of the static
 * NetworkLogCollector.createNetworkLogInfo. The collector arrives as the stream item and is not
 * kept as stored state.
 */
package app.crash.report.task.netlog;

import com.lorvodex.xhs.develop.bugreport.reporter.additions.log.NetworkLogCollector;

import io.reactivex.functions.Function;

public final class NetworkLogMapper implements Function {
    public static final NetworkLogMapper instance = new NetworkLogMapper();

    private NetworkLogMapper() {}

    @Override
    public final Object apply(Object logCollector) throws Exception {
        return NetworkLogCollector.createNetworkLogInfo((NetworkLogCollector) logCollector);
    }
}
