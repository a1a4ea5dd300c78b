package thread.monitor

/**
 * Threads of one (normalized) name: how many there are, and whether one of them is a
 * HandlerThread or the main thread.
 */
data class ThreadInfo(
    val name: String,
    var isHandlerThread: Boolean = false,
    var count: Int = 0,
    var isMainThread: Boolean = false
)
