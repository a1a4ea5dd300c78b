/*
 * All three members take the same boolean, so both whether a provider works and what it reads may
 * depend on it. The detail map is non-null by type, though its lists and names may be null.
 */
package thread.monitor.provider

import android.content.Context

/**
 * One way of reading the threads of the app's processes (the kernel's task folders, ps, top, the
 * VM). [isSupported] tells whether it works on this device; the first provider that does is used.
 */
interface ThreadInfoProvider {

    /** Names of the threads of the current process; null when they cannot be read. */
    fun getThreadNames(context: Context, debugUtil: Boolean): List<String>?

    /** Thread names per process name, for each running process of the app. */
    fun getThreadDetails(context: Context, debugUtil: Boolean): Map<String, List<String?>?>

    fun isSupported(debugUtil: Boolean): Boolean
}
