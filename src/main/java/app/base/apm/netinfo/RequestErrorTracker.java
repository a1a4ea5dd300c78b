package app.base.apm.netinfo;

/**
 * Counts the outcomes of requests since the last flush: successes, timeouts (request and socket),
 * connection errors and unknown hosts.
 */
public final class RequestErrorTracker {

    private int successes;
    private int timeouts;
    private int socketTimeouts;
    private int connectErrors;
    private int unknownHosts;

    public synchronized void recordSuccess() {
        successes++;
    }

    public synchronized void recordTimeout() {
        timeouts++;
    }

    public synchronized void recordSocketTimeout() {
        socketTimeouts++;
    }

    public synchronized void recordConnectError() {
        connectErrors++;
    }

    public synchronized void recordUnknownHost() {
        unknownHosts++;
    }

    /** The share of failed requests, 0..1; -1 when nothing was recorded. */
    public synchronized double errorRate() {
        int errors = timeouts + socketTimeouts + connectErrors + unknownHosts;
        int total = errors + successes;
        return total == 0 ? -1 : (double) errors / total;
    }

    /** Starts counting afresh. */
    public synchronized void flush() {
        successes = 0;
        timeouts = 0;
        socketTimeouts = 0;
        connectErrors = 0;
        unknownHosts = 0;
    }
}
