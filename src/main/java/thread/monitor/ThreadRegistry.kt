/*
 * Tracks the hash codes of threads registered under each pool name and each handler-thread name,
 * and keeps the largest list size each name has reached. Adds and removals run inside a lock on
 * the ThreadRegistry class. When a new hash joins a non-empty list, the maximum is updated first
 * and then the matching ThreadManager callback, if set, gets the name, current size and maximum.
 * Removal never lowers a recorded maximum.
 */
package thread.monitor

import com.lorvodex.utils.async.utils.loge
import com.lorvodex.utils.async.utils.logi
import java.util.HashMap
import java.util.Vector
import app.push.dispatch.ThreadManager

object ThreadRegistry {
    /**
     * Maps a pool name to the hash codes of its registered threads. A list is created on first add
     * and stays in the map even when emptied.
     */
    private val poolHashCodes: HashMap<String, MutableList<Int>> = HashMap()
    /**
     * Written only when a hash joins a non-empty list, so a pool that never held two threads at
     * once has no entry.
     */
    private val poolMaxCounts: HashMap<String, Int> = HashMap()
    private val handlerThreadHashCodes: HashMap<String, MutableList<Int>> = HashMap()
    private val handlerThreadMaxCounts: HashMap<String, Int> = HashMap()

    @JvmStatic
    fun addToPool(poolName: String, threadHash: Int) {
        synchronized(ThreadRegistry::class.java) {
            if (poolName.isBlank()) {
                return
            }
            val threadHashCodes = poolHashCodes[poolName]
            // A missing or emptied list is replaced by a new one holding just this hash, without
            // touching the maximum or calling the callback.
            if (threadHashCodes == null || threadHashCodes.isEmpty()) {
                val newThreadHashCodes = Vector<Int>()
                newThreadHashCodes.add(threadHash)
                poolHashCodes[poolName] = newThreadHashCodes
            } else {
                if (threadHashCodes.contains(threadHash)) {
                    // A hash that is already present is only logged, and the list and maximum stay
                    // as they are.
                    loge("duplicated hashcode:$threadHash")
                } else if (!threadHashCodes.isEmpty()) {
                    threadHashCodes.add(threadHash)
                    val poolSize = threadHashCodes.size
                    // Raised before the callback, so the third argument is at least poolSize. For
                    // example, a third thread gives size 3 and max 3, unless an earlier size was
                    // larger.
                    updatePoolMaxCount(poolName, poolSize)
                    ThreadManager.reachMaxPoolSizeCallback?.invoke(
                        poolName,
                        poolSize,
                        poolMaxCounts[poolName] ?: 0
                    )
                } else {
                    threadHashCodes.add(threadHash)
                }
            }
        }
    }

    /**
     * Runs under addToPool's lock rather than taking its own, and keeps the largest value: a
     * previous 3 with size 4 gives 4, and size 2 leaves 3.
     */
    @JvmStatic
    fun updatePoolMaxCount(poolName: String, poolSize: Int) {
        val previousMax = poolMaxCounts[poolName]
        if (previousMax == null || poolSize > previousMax) {
            poolMaxCounts[poolName] = poolSize
        }
    }

    /**
     * Follows the same rules as addToPool, applied to the handler-thread maps and
     * reachMaxHandlerThreadSizeCallback.
     */
    @JvmStatic
    fun addHandlerThread(handlerThreadName: String, threadHash: Int) {
        synchronized(ThreadRegistry::class.java) {
            if (handlerThreadName.isBlank()) {
                return
            }
            val threadHashCodes = handlerThreadHashCodes[handlerThreadName]
            if (threadHashCodes == null || threadHashCodes.isEmpty()) {
                val newThreadHashCodes = Vector<Int>()
                newThreadHashCodes.add(threadHash)
                handlerThreadHashCodes[handlerThreadName] = newThreadHashCodes
            } else {
                if (threadHashCodes.contains(threadHash)) {
                    loge("duplicated hashcode:$threadHash")
                } else if (!threadHashCodes.isEmpty()) {
                    threadHashCodes.add(threadHash)
                    val handlerThreadSize = threadHashCodes.size
                    updateHandlerThreadMaxCount(handlerThreadName, handlerThreadSize)
                    ThreadManager.reachMaxHandlerThreadSizeCallback?.invoke(
                        handlerThreadName,
                        handlerThreadSize,
                        handlerThreadMaxCounts[handlerThreadName] ?: 0
                    )
                } else {
                    threadHashCodes.add(threadHash)
                }
            }
        }
    }

    @JvmStatic
    fun updateHandlerThreadMaxCount(handlerThreadName: String, handlerThreadSize: Int) {
        val previousMax = handlerThreadMaxCounts[handlerThreadName]
        if (previousMax == null || handlerThreadSize > previousMax) {
            handlerThreadMaxCounts[handlerThreadName] = handlerThreadSize
        }
    }

    @JvmStatic
    fun removeFromPool(poolName: String, threadHash: Int) {
        synchronized(ThreadRegistry::class.java) {
            if (poolName.isBlank()) {
                return
            }
            val threadHashCodes = poolHashCodes[poolName] ?: return
            if (threadHashCodes.contains(threadHash)) {
                // For a MutableList<Int>, Kotlin resolves remove to removal by element, so this
                // drops the hash value, not an index.
                threadHashCodes.remove(threadHash)
            } else {
                logi("has removed")
            }
        }
    }

    @JvmStatic
    fun removeHandlerThread(name: String, threadHash: Int) {
        synchronized(ThreadRegistry::class.java) {
            if (name.isBlank()) {
                return
            }
            val threadHashCodes = handlerThreadHashCodes[name] ?: return
            if (threadHashCodes.contains(threadHash)) {
                // An emptied list stays in the map until the next add replaces it.
                threadHashCodes.remove(threadHash)
            } else {
                logi("has removed")
            }
        }
    }
}
