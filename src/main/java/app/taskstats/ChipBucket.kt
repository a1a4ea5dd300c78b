/*
 * Groups pool runs into one-second buckets for TaskStatistics. The first run fixes start for good,
 * and both startsNewBucket and isExpired measure from it. add itself accepts any run without
 * checking startsNewBucket. end follows the latest finish seen, so it can lie well past the
 * bucket's second. Every count or sum walks all runs again on each call.
 */
package app.taskstats

import com.lorvodex.utils.async.monitor.RunChip

/**
 * The pool runs that started within one second of the bucket's first run. Times are on the
 * System.nanoTime clock of the chips; costs are summed per task name for [TaskStatistics].
 */
class ChipBucket(first: RunChip) {
    private val chips = ArrayList<RunChip>()
    private val start = first.timestamp()
    /**
     * end only grows, so a run that starts late but ends early leaves it unchanged.
     */
    private var end = first.endNanos

    init {
        chips.add(first)
    }

    fun add(chip: RunChip) {
        chips.add(chip)
        if (chip.endNanos > end) end = chip.endNanos
    }

    /**
     * True when a run started at [timestampNanos] lies past this bucket's second, so it opens a
     * bucket of its own; false when it belongs here.
     */
    fun startsNewBucket(timestampNanos: Long): Boolean = timestampNanos - start >= BUCKET_NANOS

    /**
     * True when this bucket started more than the statistics window before [timestampNanos].
     */
    fun isExpired(timestampNanos: Long): Boolean = timestampNanos - start > WINDOW_NANOS

    fun startTime(): Long = start

    fun endTime(): Long = end

    fun taskCount(): Int = chips.size

    fun failCount(): Int = chips.count { it.error }

    fun successCount(): Int = chips.count { !it.error }

    fun costByName(): Map<String, Long> {
        val costs = HashMap<String, Long>()
        chips.forEach { costs[it.name] = (costs[it.name] ?: 0L) + it.durationNanos() }
        return costs
    }

    fun countByName(): Map<String, Int> {
        val counts = HashMap<String, Int>()
        chips.forEach { counts[it.name] = (counts[it.name] ?: 0) + 1 }
        return counts
    }

    companion object {
        /**
         * Example: with start at 5_000_000_000, a run at 5_999_999_999 stays in this bucket and
         * one at 6_000_000_000 opens a new one; expiry needs strictly more than 30 s.
         */
        private const val BUCKET_NANOS = 1_000_000_000L
        private const val WINDOW_NANOS = 30_000_000_000L
    }
}
