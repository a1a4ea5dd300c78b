package app.task.priority

/**
 * A snapshot of one pool task for the monitors and for the reject callbacks: its name, priority
 * name ("high", "normal", "low", "matchPool"), seconds it waited in the queue (-1 when unknown),
 * whether it is running, the time slot (uptime milliseconds when it started running, or the
 * seconds it has been running in a copy from getTasks, -1 for a queued task), whether it is Rx
 * work, and its extra data.
 */
data class TaskInfo(
    val name: String?,
    val priority: String?,
    val waitTime: Long,
    val isRunning: Boolean,
    val enqueueTime: Long,
    val isRx: Boolean,
    val extra: Map<String, String>?
)
