/*
 * Summarises a list of buckets: it takes the start of the first bucket and the end of the last,
 * sums the task, fail and success counts, and merges the per-name cost and count maps. The derived
 * average cost and CPU load rate feed isHeavy and isJam, which the dispatcher uses to choose the
 * log level. toString renders these figures plus a per-name table aligned with tabs. The list must
 * not be empty, because first() and last() are called on it.
 */
package app.taskstats

import app.cpu.CpuInfo
import java.util.concurrent.TimeUnit

class TaskStatistics(bucketList: List<ChipBucket>) {
    val startTime = bucketList.first().startTime()
    @Volatile
    var endTime = bucketList.last().endTime()
    val taskCount = bucketList.map { it.taskCount() }.sum()
    val failCount = bucketList.map { it.failCount() }.sum()
    val successCount = bucketList.map { it.successCount() }.sum()

    @Volatile
    var costByName: MutableMap<String, Long> = HashMap()
    @Volatile
    var countByName: MutableMap<String, Int> = HashMap()

    init {
        // Counts are merged only for names present in a bucket's cost map, and a name missing from
        // that bucket's count map adds 0.
        bucketList.map { bucket ->
            val bucketCosts = bucket.costByName()
            bucketCosts.map {
                val cost = costByName[it.key]
                if (cost != null) {
                    costByName[it.key] = cost + it.value
                } else {
                    costByName[it.key] = it.value
                }
                val count = countByName[it.key]
                if (count != null) {
                    countByName[it.key] = count + (bucket.countByName()[it.key]?:0)
                } else {
                    countByName[it.key] = bucket.countByName()[it.key]?:0
                }
            }
        }
    }

    fun parallelism(): Int {
        // One CPU is held back: 8 CPUs give 7, while 1 or 2 CPUs give 1.
        return maxOf(1, CpuInfo.getCachedCpuCount() - 1)
    }

    private fun formatCount(count: Int?): String {
        return if (count == null) {
            "--"
        } else {
            count.toString()
        }
    }

    /**
     * Average cost in millis, padded with tabs to line up the table columns.
     */
    private fun formatAverageCost(cost: Long?, count: Int?): String {
        return if (cost == null || count == null) {
            "--\t\t\t\t"
        } else {
            // Costs are in nanoseconds: a cost of 3_000_000 over a count of 2 gives 1_500_000 ns,
            // which is 1500 micros, shown as 1.50 ms.
            val average = TimeUnit.NANOSECONDS.toMicros(cost / count) / 1000f
            val averageStr = String.format("%.2f", average)
            if (averageStr.length >= 16) {
                "$averageStr "
            } else if (averageStr.length >= 8) {
                "$averageStr\t"
            } else {
                "$averageStr\t\t"
            }
        }
    }

    /**
     * Name cut to 15 characters and padded with tabs to line up the table columns.
     */
    private fun formatName(name: String): String {
        // A 20-character name becomes its first 15 characters plus one tab, names of 8 to 15
        // characters get one tab, and shorter names get two.
        return if (name.length >= 16) {
            name.substring(0, 15) + "\t"
        } else if (name.length >= 8) {
            "$name\t"
        } else {
            "$name\t\t"
        }
    }

    /**
     * Millis
     */
    fun getAverageCostMillis(): Long {
        val sum = costByName.values.sum()
        return TimeUnit.NANOSECONDS.toMillis(sum / taskCount)
    }

    fun getCpuLoadRate(): Float {
        // Divides the summed cost by parallelism times the duration, with the duration never below
        // 30 s. For example, 42 s of cost, a parallelism of 7 and a 10 s span give 42 / (7 × 30) =
        // 0.2.
        return costByName.values.sum() * 1.0f / (parallelism() * maxOf(endTime - startTime, TimeUnit.SECONDS.toNanos(30)))
    }

    fun isHeavy(): Boolean {
        return getAverageCostMillis() > 5_000
    }

    fun isJam(): Boolean {
        // Jam means the load rate is above 0.5, which is more than half of the usable CPU time in
        // the window.
        return getCpuLoadRate() > 0.5f
    }

    override fun toString(): String {
        return buildString {
            append("\n\tTask total: ").append(taskCount)
                .append(", Task average Cost: ").append(getAverageCostMillis())
                .append(" ms")
                .append(", cpuLoadRate: ").append(String.format("%.2f", getCpuLoadRate() * 100))
                .append(" %")
                .append(", CPU count: ").append(CpuInfo.getCachedCpuCount())
                .append("\n")
                .append("\tSuccess Count: ").append(successCount)
                .append(", Fail Count: ").append(failCount)
                .append(", Duration: ").append(TimeUnit.NANOSECONDS.toMillis(endTime - startTime))
                .append(" millis ").append(if (endTime - startTime < TimeUnit.SECONDS.toNanos(30)) "==> " + (TimeUnit.SECONDS.toNanos(30).toString()) else "")
                .append("\n")
                .append("\tSort\t\tAveCost/millis\tCount\n")
                .apply {
                    // Rows follow the HashMap order of costByName, so their sequence is
                    // unspecified. A name with no count entry prints -- for both its average and
                    // its count.
                    costByName.map {
                        append("\t")
                            .append(formatName(it.key))
                            .append(formatAverageCost(it.value, countByName[it.key]))
                            .append(formatCount(countByName[it.key]))
                            .append("\n")
                    }
                }
                .toString()
        }
    }
}
