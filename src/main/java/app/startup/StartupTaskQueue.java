/*
 * One process-wide queue, shared through INSTANCE. add and setCallback fill it under the object's
 * lock. A run takes a snapshot of everything queued, empties the queue, then works through gates,
 * actions and callback from the snapshot on the main thread. The lock is released before any
 * queued code runs, so a gate or action may add new work without blocking; that work waits for the
 * next start.
 */
package app.startup;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs an action only after its gates pass: callers add {@link StartupInitTask}s, the actions to
 * run and optionally a callback, then start the queue. The tasks run in the order added; when all
 * pass, the actions run in the order added and then the callback. A task that does not pass drops
 * everything queued. Either way the queue is empty afterwards. Work always runs on the main
 * thread.
 */
public final class StartupTaskQueue {
    public static final StartupTaskQueue INSTANCE = new StartupTaskQueue();
    /**
     * The same queue as {@link #INSTANCE}.
     */
    public static final StartupTaskQueue instance = INSTANCE;

    /**
     * Used only when start is called off the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<StartupInitTask> tasks = new ArrayList<>();
    private final List<Function0<Unit>> actions = new ArrayList<>();
    private Function0<Unit> callback;

    private StartupTaskQueue() {
    }

    public synchronized void addTask(StartupInitTask task) {
        tasks.add(task);
    }

    public void add(StartupInitTask task) {
        addTask(task);
    }

    public synchronized void addAction(Function0<Unit> action) {
        actions.add(action);
    }

    public void add(Function0<Unit> action) {
        addAction(action);
    }

    /**
     * Runs after the actions of the next successful start; a later call replaces it.
     */
    public synchronized void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    public void start() {
        // On the main thread the queue runs at once, inside this call. From any other thread the
        // run is posted, and start returns before anything has run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runQueued();
        } else {
            // The snapshot is taken when the posted run begins, so work added between this post
            // and that run is part of it.
            mainHandler.post(this::runQueued);
        }
    }

    public void execute() {
        start();
    }

    private void runQueued() {
        List<StartupInitTask> gates;
        List<Function0<Unit>> pending;
        Function0<Unit> last;
        // Copying and clearing under one lock means each queued item is taken by exactly one run,
        // even when two runs follow closely.
        synchronized (this) {
            gates = new ArrayList<>(tasks);
            pending = new ArrayList<>(actions);
            last = callback;
            tasks.clear();
            actions.clear();
            callback = null;
        }
        for (StartupInitTask gate : gates) {
            // A failing gate returns here after the queue was already cleared, so its actions and
            // callback are dropped rather than kept for later.
            if (!gate.run()) {
                return;
            }
        }
        for (Function0<Unit> action : pending) {
            action.invoke();
        }
        // Null when no callback was set since the last run.
        if (last != null) {
            last.invoke();
        }
    }
}
