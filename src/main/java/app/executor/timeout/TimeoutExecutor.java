/*
 * Wraps every submitted task in a Pending, records when it was queued and hands it to the
 * delegate. Whichever of the pool thread and checkTimeout() claims the Pending first runs the
 * command. Nothing here calls checkTimeout(), so timeouts are seen only as often as the owner
 * calls it.
 */
package app.executor.timeout;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Runs tasks on a pool, watching how long they wait there. checkTimeout takes every task that has
 * waited longer than the timeout out of the queue's hands and runs it on a thread of its own, so a
 * blocked pool does not hold requests back for ever. A task runs once either way.
 */
public final class TimeoutExecutor implements Executor {

    private final Executor delegate;
    private final long timeoutMs;
    /**
     * Keyed by Pending identity, so the same Runnable queued twice is tracked twice. A concurrent
     * map lets checkTimeout() iterate while pool threads remove entries.
     */
    private final Map<Pending, Long> waiting = new ConcurrentHashMap<>();

    public TimeoutExecutor(Executor delegate, long timeoutMs) {
        this.delegate = delegate;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void execute(Runnable command) {
        Pending pending = new Pending(command);
        // Recorded before the hand-off, so a task that the pool runs at once still finds its entry
        // to remove.
        waiting.put(pending, System.currentTimeMillis());
        delegate.execute(pending);
    }

    /** Starts, on threads of their own, the tasks that have waited longer than the timeout. */
    public void checkTimeout() {
        long now = System.currentTimeMillis();
        for (Iterator<Map.Entry<Pending, Long>> it = waiting.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Pending, Long> entry = it.next();
            // E.g. with timeout 3000, a task queued at 1000 and checked at 4500 has waited 3500 >
            // 3000 and moves; after exactly 3000 it stays. A task the pool has already claimed
            // fails claim() and is skipped.
            if (now - entry.getValue() > timeoutMs && entry.getKey().claim()) {
                it.remove();
                Thread thread = new Thread(entry.getKey().command, "timeout-executor");
                thread.start();
            }
        }
    }

    private final class Pending implements Runnable {
        final Runnable command;
        private boolean claimed;

        Pending(Runnable command) {
            this.command = command;
        }

        synchronized boolean claim() {
            if (claimed) {
                return false;
            }
            claimed = true;
            return true;
        }

        @Override
        public void run() {
            // A task already started by checkTimeout() returns here without running a second time.
            if (claim()) {
                waiting.remove(this);
                command.run();
            }
        }
    }
}
