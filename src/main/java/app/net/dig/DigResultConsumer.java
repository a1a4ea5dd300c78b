package app.net.dig;

import java.util.List;

import app.log.AppLog;
import app.apm.ApmEventSender;

import io.reactivex.functions.Consumer;

public final class DigResultConsumer<T> implements Consumer<DigResult> {

    public final List ips;

    public DigResultConsumer(List list) {
        this.ips = list;
    }

    public final void accept(DigResult digResult) {
        // Iterates the requested ips rather than the map keys, so an ip without results still
        // sends one event filled with defaults.
        for (String next : (List<String>) this.ips) {
            TcpResult tcpResult = digResult.getTcpResults().get(next);
            IcmpResult icmpResult = digResult.getIcmpResults().get(next);
            ApmEventSender apmEventSender = new ApmEventSender();
            apmEventSender.setEventName("mobile_net_error_dig");
            apmEventSender.withTelemetry(new DigLogBuilder(icmpResult, tcpResult));
            apmEventSender.send();
            AppLog logger = AppLog.INSTANCE;
            StringBuilder sb = new StringBuilder();
            sb.append("DIG RESULT: ip:");
            sb.append(next);
            sb.append(",icmp:");
            sb.append(icmpResult);
            sb.append(",tcp:");
            sb.append(tcpResult);
            logger.info("tcptest", sb.toString());
        }
    }
}
