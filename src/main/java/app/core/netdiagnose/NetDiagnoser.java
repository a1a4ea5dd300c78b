/*
 * Runs a blocking network check and builds a text report. The first line describes the active
 * network. Then, for each domain in map order, there is one line per resolved address with its TCP
 * result, or a single DNS failure line. Every line goes through write, which appends it to the
 * report and passes it to the listener. Once a domain is done, its lines also go to that domain's
 * updater, if it is not null.
 */
package app.core.netdiagnose;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks the network for a few domains on the calling thread: the active network, then for each
 * domain its DNS addresses and a TCP connect to port 443 of each address. Returns the whole
 * report; each domain's lines also go to its updater and every line to the listener.
 */
public final class NetDiagnoser {

    /**
     * The timeout applies per address, so a domain resolving to three unreachable addresses can
     * take about nine seconds.
     */
    private static final int CONNECT_TIMEOUT_MS = 3000;

    private final Context context;
    private final Map<String, DomainInfoUpdater> domains;
    private final DiagnoseListener listener;

    public NetDiagnoser(Context context, Map<String, DomainInfoUpdater> domains, DiagnoseListener listener) {
        this.context = context;
        this.domains = domains;
        this.listener = listener;
    }

    public String diagnose() {
        StringBuilder report = new StringBuilder();
        write(report, "network: " + describeNetwork());
        for (Map.Entry<String, DomainInfoUpdater> entry : domains.entrySet()) {
            List<String> items = new ArrayList<>();
            String domain = entry.getKey();
            try {
                // A resolve failure ends the domain with one line. connect never throws, so each
                // resolved address yields exactly one line.
                for (InetAddress address : InetAddress.getAllByName(domain)) {
                    items.add(domain + " " + address.getHostAddress() + " " + connect(address));
                }
            } catch (Exception e) {
                items.add(domain + " dns failed: " + e);
            }
            for (String item : items) {
                write(report, item);
            }
            // A null updater is allowed; its domain still appears in the report.
            if (entry.getValue() != null) {
                entry.getValue().logItems(items);
            }
        }
        return report.toString();
    }

    private String describeNetwork() {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing service, no active network and a network that is not connected all count
            // as "none".
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            // The legacy type name, such as WIFI or MOBILE.
            return info.getTypeName();
        } catch (Exception e) {
            return "unknown (" + e + ")";
        }
    }

    private static String connect(InetAddress address) {
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            // The connect attempt is bounded by CONNECT_TIMEOUT_MS, and try-with-resources closes
            // the socket whether or not it connected.
            socket.connect(new InetSocketAddress(address, 443), CONNECT_TIMEOUT_MS);
            // Nanoseconds become whole milliseconds by truncating division: 45,800,000 ns reads as
            // 45ms.
            return "tcp:443 ok " + (System.nanoTime() - start) / 1000000L + "ms";
        } catch (Exception e) {
            return "tcp:443 failed " + e.getClass().getSimpleName();
        }
    }

    private void write(StringBuilder report, String line) {
        // The report line ends with a newline; the listener gets the line without it.
        report.append(line).append('\n');
        if (listener != null) {
            listener.logText(line);
        }
    }
}
