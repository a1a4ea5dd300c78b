/*
 * A source must answer two reads: a nullable list of thread names, and lists of possibly null
 * names under string keys, where the map itself is never null.
 */
package thread.monitor.info

import android.content.Context

/** Where the thread monitor gets thread names from. */
interface ThreadInfoSource {

    fun getThreadNames(context: Context, includeTypeNative: Boolean): List<String>?

    fun getThreadDetails(context: Context, print: Boolean): Map<String, List<String?>?>
}
