package app.taskstats

import com.lorvodex.utils.async.monitor.RunChip
import java.util.concurrent.TimeUnit

/**
 * The pool-task runs ([RunChip]) that started within one [SPAN_NANOS] slice of time, from the
 * start of the first one. Slices older than [WINDOW_NANOS] are expired: the statistics window
 * has moved past them.
 */
class ChipBucket(first: RunChip) {

    private val chips = ArrayList<RunChip>().apply { add(first) }
    private val start = first.timestamp()

    /** Whether a run starting at [timestamp] falls after this slice, so that it opens a new one. */
    fun accepts(timestamp: Long): Boolean = timestamp - start >= SPAN_NANOS

    fun isExpired(timestamp: Long): Boolean = timestamp - start > WINDOW_NANOS

    fun add(chip: RunChip) {
        chips.add(chip)
    }

    fun startTime(): Long = start

    fun endTime(): Long = chips.maxOf { it.endNanos }

    fun taskCount(): Int = chips.size

    fun failCount(): Int = chips.count { it.error }

    fun successCount(): Int = chips.count { !it.error }

    /** Run time in nanoseconds summed per task name. */
    fun costByName(): Map<String, Long> {
        val costs = HashMap<String, Long>()
        for (chip in chips) {
            costs[chip.name] = (costs[chip.name] ?: 0L) + chip.durationNanos()
        }
        return costs
    }

    fun countByName(): Map<String, Int> {
        val counts = HashMap<String, Int>()
        for (chip in chips) {
            counts[chip.name] = (counts[chip.name] ?: 0) + 1
        }
        return counts
    }

    companion object {
        val SPAN_NANOS = TimeUnit.SECONDS.toNanos(1)
        val WINDOW_NANOS = TimeUnit.SECONDS.toNanos(30)
    }
}
