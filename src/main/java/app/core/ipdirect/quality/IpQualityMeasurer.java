/*
 * One measurer serves one host, its addresses, an executor for the requests and a storage. measure
 * runs the rounds on the executor and writes the smoothed scores back, and getPriorityTable reads
 * those scores to rank the IPs. Scores are kept under the host's key for the current network.
 */
package app.core.ipdirect.quality;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.core.ipdirect.cache.IpCacheKey;
import app.core.ipdirect.cache.IpKeyValueStorage;
import app.net.trace.NetInfoCenter;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Measures the IPs of one host: each round sends a plain HTTP GET of the path to every IP (with
 * the host's name in the Host header) and takes the time to the answer; a failed request counts
 * as the timeout. Each IP's score is smoothed (score = alpha * sample + (1 - alpha) * old) and
 * stored per network as "ip=score,..."; the priority table ranks the IPs by score, best (lowest)
 * first.
 */
public final class IpQualityMeasurer {

    private final String host;
    private final int port;
    private final String path;
    private final List<InetAddress> addresses;
    private final ExecutorService executor;
    private final IpKeyValueStorage store;
    private final int connectTimeoutMs;
    private final int readTimeoutMs;
    private final int rounds;
    private final float alpha;

    public IpQualityMeasurer(String host, int port, String path, List<InetAddress> addresses, ExecutorService executor,
                             IpKeyValueStorage store, int connectTimeoutMs, int readTimeoutMs, int rounds, float alpha) {
        this.host = host;
        this.port = port;
        this.path = path;
        // Copies the list, so later changes to the caller's list do not alter what is measured.
        this.addresses = new ArrayList<>(addresses);
        this.executor = executor;
        this.store = store;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.rounds = rounds;
        this.alpha = alpha;
    }

    /** With the bits of mask set for arguments 6, 7 and 8, those take their defaults (3000, 3000, 1). */
    public IpQualityMeasurer(String host, int port, String path, List<InetAddress> addresses, ExecutorService executor,
                             IpKeyValueStorage store, int connectTimeoutMs, int readTimeoutMs, int rounds, float alpha,
                             int mask, DefaultConstructorMarker marker) {
        // Example: mask 64 | 256 keeps readTimeoutMs but uses a 3000 ms connect timeout and one
        // round.
        this(host, port, path, addresses, executor, store,
                (mask & 64) != 0 ? 3000 : connectTimeoutMs,
                (mask & 128) != 0 ? 3000 : readTimeoutMs,
                (mask & 256) != 0 ? 1 : rounds, alpha);
    }

    /** Runs the rounds and stores the new scores. Blocks until they are done. */
    public void measure() {
        // Scores start from the stored ones, so each round smooths on top of the history. IPs
        // stored earlier but no longer in addresses keep their old score and are saved back.
        Map<String, Float> scores = load();
        for (int round = 0; round < rounds; round++) {
            Map<String, Future<Long>> samples = new LinkedHashMap<>();
            for (final InetAddress address : addresses) {
                // All IPs of a round are sampled at once on the executor; the LinkedHashMap keeps
                // them in address order for collection below.
                samples.put(address.getHostAddress(), executor.submit(() -> sample(address)));
            }
            for (Map.Entry<String, Future<Long>> sample : samples.entrySet()) {
                long millis;
                try {
                    millis = sample.getValue().get(connectTimeoutMs + readTimeoutMs, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // A timeout, interruption or failure counts as the worst sample, connect plus
                    // read timeout, e.g. 6000 ms with the defaults.
                    millis = connectTimeoutMs + readTimeoutMs;
                }
                Float old = scores.get(sample.getKey());
                // A first sample becomes the score as it is. Afterwards, with alpha 0.3, old 100
                // and sample 200, the new score is 0.3*200 + 0.7*100 = 130.
                scores.put(sample.getKey(), old == null ? millis : alpha * millis + (1 - alpha) * old);
            }
        }
        save(scores);
    }

    /** IP -> rank (0 best) by the stored scores; empty before the first measurement. */
    public HashMap<String, Integer> getPriorityTable() {
        // Lower scores rank first, and ties keep load order because List.sort is stable.
        List<Map.Entry<String, Float>> entries = new ArrayList<>(load().entrySet());
        entries.sort(Map.Entry.comparingByValue());
        HashMap<String, Integer> table = new HashMap<>();
        for (int i = 0; i < entries.size(); i++) {
            table.put(entries.get(i).getKey(), i);
        }
        return table;
    }

    private long sample(InetAddress address) {
        long start = System.nanoTime();
        HttpURLConnection connection = null;
        try {
            String ip = address.getHostAddress();
            String literal = ip.indexOf(':') >= 0 ? "[" + ip + "]" : ip;
            // Brackets make an IPv6 literal valid as a URL host. The request goes to the IP
            // itself, with the host named only in the Host header.
            connection = (HttpURLConnection) new URL("http", literal, port, path).openConnection();
            connection.setRequestProperty("Host", host);
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            // Redirects are not followed, so a 3xx answer is timed as it is rather than timing a
            // second server.
            connection.setInstanceFollowRedirects(false);
            // getResponseCode waits for the status line, and the body is then read to the end, so
            // the sample covers connect, request and the whole answer. 4xx and 5xx answers are
            // read from the error stream.
            connection.getResponseCode();
            try (InputStream in = connection.getErrorStream() != null ? connection.getErrorStream() : connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                while (in != null && in.read(buffer) != -1) {
                    // The whole answer counts.
                }
            }
            return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        } catch (Exception e) {
            // Any failure, including an unreachable IP, scores the full timeout sum rather than
            // being left out.
            return connectTimeoutMs + readTimeoutMs;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private String storageKey() {
        // The network key is read afresh on each call, so scores are kept apart per network.
        return new IpCacheKey(host, NetInfoCenter.INSTANCE.getNetworkKey()).toStorageKey();
    }

    private Map<String, Float> load() {
        Map<String, Float> scores = new LinkedHashMap<>();
        String raw = store.getString(storageKey(), "");
        // Entries split at the last '=', so IPv6 keys with colons survive. An empty stored string
        // gives one empty entry, which has no '=' and is skipped.
        for (String entry : raw == null ? new String[0] : raw.split(",")) {
            int eq = entry.lastIndexOf('=');
            if (eq > 0) {
                try {
                    scores.put(entry.substring(0, eq), Float.parseFloat(entry.substring(eq + 1)));
                } catch (NumberFormatException e) {
                    // A damaged entry is dropped.
                }
            }
        }
        return scores;
    }

    private void save(Map<String, Float> scores) {
        StringBuilder raw = new StringBuilder();
        for (Map.Entry<String, Float> score : scores.entrySet()) {
            if (raw.length() > 0) {
                raw.append(',');
            }
            // Scores are rounded to whole milliseconds when stored, so 130.6 is saved as 131 and
            // read back as 131.0.
            raw.append(score.getKey()).append('=').append(Math.round(score.getValue()));
        }
        store.putString(storageKey(), raw.toString());
    }
}
