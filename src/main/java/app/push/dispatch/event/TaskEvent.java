/*
 * Immutable value object: the constructor sets every field once, the getters only read them, and
 * toString renders them all as one line.
 */
package app.push.dispatch.event;

/**
 * The outcome of one task a pool ran, handed to the pool monitor: the pool, the task's identity
 * hash, its name, whether it is RxJava work and whether it failed.
 */
public final class TaskEvent {

    private final String poolName;
    private final int taskId;
    private final String taskName;
    private final boolean rx;
    private final boolean failed;

    /**
     * No argument is checked, so a null pool or task name is stored and later printed as "null".
     */
    public TaskEvent(String poolName, int taskId, String taskName, boolean rx, boolean failed) {
        this.poolName = poolName;
        this.taskId = taskId;
        this.taskName = taskName;
        this.rx = rx;
        this.failed = failed;
    }

    public String getPoolName() {
        return poolName;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public boolean isRx() {
        return rx;
    }

    public boolean isFailed() {
        return failed;
    }

    @Override
    public String toString() {
        // Example: pool "io", id 42, name "sync", not Rx, failed gives TaskEvent(pool=io, id=42,
        // name=sync, rx=false, failed=true).
        return "TaskEvent(pool=" + poolName + ", id=" + taskId + ", name=" + taskName + ", rx=" + rx
                + ", failed=" + failed + ")";
    }
}
