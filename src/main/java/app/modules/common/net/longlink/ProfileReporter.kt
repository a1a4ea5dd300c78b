/*
 * Gated logging for long-link profiles. Each report method passes a label and a message to report,
 * which logs only the label and the message's serialized byte count, never its contents. Every
 * method does nothing while enabled is false.
 */
package app.modules.common.net.longlink

import app.log.AppLogger
import app.metrics.stats.StatsRecord
import app.metrics.stats.TrafficRecord
import app.modules.netcore.proto.DnsProfile
import app.modules.netcore.proto.NoopProfile
import com.google.protobuf.MessageLite

/**
 * Reports the long-link client's profiles (connections, DNS, tasks, heartbeats, network
 * detection) to the network log while enabled; the long-link hook switches it with the
 * process-restart config.
 */
object ProfileReporter {
    const val TAG = "LonglinkProfile"

    /**
     * Volatile so a change made on one thread is seen by threads that report.
     */
    @Volatile
    @JvmStatic
    var enabled = false

    /**
     * The host goes into the label, giving a line such as "connect <host> profile, 42 bytes".
     */
    @JvmStatic
    fun reportConnect(profile: TrafficRecord) = report("connect ${profile.host}", profile)

    @JvmStatic
    fun reportDns(profile: DnsProfile) = report("dns", profile)

    @JvmStatic
    fun reportTask(profile: StatsRecord) = report("task", profile)

    @JvmStatic
    fun reportNoop(profile: NoopProfile) = report("noop", profile)

    @JvmStatic
    fun reportNetworkDetect(connectable: Boolean) {
        if (enabled) {
            AppLogger.log(TAG, "network detect: " + if (connectable) "connectable" else "unreachable")
        }
    }

    private fun report(kind: String, profile: MessageLite) {
        if (enabled) {
            // serializedSize is computed only when enabled is true; for the profile messages it is
            // the byte length of their kept fields.
            AppLogger.log(TAG, "$kind profile, ${profile.serializedSize} bytes")
        }
    }
}
