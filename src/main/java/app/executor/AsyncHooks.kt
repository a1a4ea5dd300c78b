/*
 * Declares top-level read-only properties that forward to AsyncConfig's static getters, giving
 * Kotlin code the hooks as nullable function types.
 */
package app.executor

import app.executor.utils.async.AsyncConfig
import app.task.listener.MetricsListener

/*
 * The pools' report hooks as Kotlin properties: each reads the hook the app set in AsyncConfig at
 * the moment of the report, so a hook set after a pool was built still gets its reports.
 */

val monitor: MetricsListener?
    get() = AsyncConfig.getMonitor()

/**
 * From Kotlin, e.g. onTaskDelayed?.invoke(pool, 1200L, "SingleSchedule", 3) reports three waits
 * totalling 1200 ms.
 */
val onTaskDelayed: ((String, Long, String, Int) -> Unit)?
    get() = AsyncConfig.getOnTaskDelayed()

val onTaskRemoved: ((String) -> Unit)?
    get() = AsyncConfig.getOnTaskRemoved()

val onTaskPriority: ((String) -> Int)?
    get() = AsyncConfig.getOnTaskPriority()

val onTaskCost: ((String, String?, Long, Int) -> Unit)?
    get() = AsyncConfig.getOnTaskCost()

val onTaskError: ((String, Throwable) -> Unit)?
    get() = AsyncConfig.getOnTaskError()
