/*
 * Groups RunChip records into buckets on a single looper thread, and logs a TaskStatistics summary
 * once the oldest bucket has expired. enqueue puts each chip into a Message bundle under the key
 * RunChip. handleMessage unpacks it and calls dispatch, which reads and changes the shared buckets
 * Vector while holding a lock on the handler. Buckets stay in arrival order, so the first element
 * is the oldest and the last one receives new chips.
 */
package app.taskstats

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.lorvodex.utils.async.monitor.RunChip
import com.lorvodex.utils.async.utils.LightKits
import com.lorvodex.utils.async.utils.loge
import com.lorvodex.utils.async.utils.logi
import java.util.Vector

object ChipDispatcher {
    private val handler = ChipHandler(LightKits.getLooper())
    private val buckets = Vector<ChipBucket>()

    fun enqueue(runChip: RunChip) {
        val msg = handler.obtainMessage()
        msg.data.putParcelable("RunChip", runChip)
        handler.sendMessage(msg)
    }

    class ChipHandler(looper: Looper) : Handler(looper) {
        fun dispatch(rc: RunChip) {
            synchronized(this) {
                if (buckets.size > 0) {
                    val lastBucket = buckets.lastElement()
                    // When startsNewBucket is false for this timestamp, the chip joins the last bucket.
                    if (!lastBucket.startsNewBucket(rc.timestamp())) {
                        lastBucket.add(rc)
                        return
                    }

                    val headBucket = buckets.firstElement()
                    // While the oldest bucket is still live, a new bucket is simply appended.
                    // Statistics are built only after the head expires, so each report covers
                    // every bucket held at that moment.
                    if (!headBucket.isExpired(rc.timestamp())) {
                        buckets.add(ChipBucket(rc))
                        return
                    }
                    // wrap to statistics.
                    val taskStatistics = TaskStatistics(buckets)
                    if (taskStatistics.isHeavy() || taskStatistics.isJam()) {
                        loge("Heavy:${taskStatistics.isHeavy()}, Jam:${taskStatistics.isJam()}\n$taskStatistics")
                    } else {
                        logi(taskStatistics.toString())
                    }
                    // clear the head Buckets, by remove from head to tail.
                    buckets.removeElement(headBucket)
                    // The head is removed unconditionally. Later buckets are then removed from the
                    // front until one is not expired for this chip's timestamp, so the list keeps
                    // only the still-live window before the new bucket is added.
                    while (!buckets.isEmpty()) {
                        val bucket = buckets.firstElement()
                        if (!bucket.isExpired(rc.timestamp())) {
                            break
                        }
                        buckets.removeElement(bucket)
                    }
                    buckets.add(ChipBucket(rc))
                } else {
                    buckets.add(ChipBucket(rc))
                }
            }
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val runChip = msg.data.getParcelable<RunChip>("RunChip")
            runChip?.let {
                dispatch(runChip)
            }
        }
    }
}
