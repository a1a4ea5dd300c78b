/*
 * Collects protobuf payload builders for one APM event under an event name and turns them into a
 * TrackEvent of the APM type. Builders are kept per builder class in first-use order, so repeated
 * calls for one payload type fill a single builder, and build calls build on each of them.
 */
package app.apm

import app.proto.Item2
import app.proto.ScalarMessage
import app.proto.Stats
import app.proto.Telemetry
import app.proto.Telemetry2
import app.tracker.ShareEventType
import app.tracker.TrackEvent
import app.tracker.TrackerEventSink
import com.google.protobuf.GeneratedMessageLite
import proto.data.tracker.apm.ThreadCrashSystemMemory
import proto.data.tracker.apm.TrackerSuccessMonitor

/**
 * Builds one named APM event from protobuf payloads. Each payload method creates the payload's
 * builder the first time and applies the block to it (a second call adds to the same builder).
 * send builds the event and hands it to the tracker's event sink, which records it through
 * ApmEventBuilder.
 */
class ApmEventSender {

    private var eventName = ""
    private val payloads = LinkedHashMap<Class<*>, GeneratedMessageLite.Builder<*, *>>()

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified B : GeneratedMessageLite.Builder<*, *>> payload(create: () -> B, fill: (B) -> Unit): ApmEventSender {
        // getOrPut runs create only when no builder of class B is stored; the unchecked cast holds
        // because the value under B's class was made by create for B.
        fill(payloads.getOrPut(B::class.java, create) as B)
        return this
    }

    fun setName(name: String) {
        eventName = name
    }

    fun setEventName(name: String) = setName(name)

    fun configure(fill: ScalarMessage.Builder.() -> Unit) = payload(ScalarMessage::newBuilder, fill)
    fun configureItem(fill: Item2.Builder.() -> Unit) = payload(Item2::newBuilder, fill)
    fun configureTelemetry(fill: Telemetry2.Builder.() -> Unit) = payload(Telemetry2::newBuilder, fill)
    fun withTelemetry(fill: Telemetry.Builder.() -> Unit) = payload(Telemetry::newBuilder, fill)
    fun setStats(fill: Stats.Builder.() -> Unit) = payload(Stats::newBuilder, fill)
    fun setRateBuilder(fill: TrackerSuccessMonitor.Builder.() -> Unit) = payload(TrackerSuccessMonitor::newBuilder, fill)
    fun setPayload(fill: ThreadCrashSystemMemory.Builder.() -> Unit) = payload(ThreadCrashSystemMemory::newBuilder, fill)

    /** The event of the payloads set so far under the event name. */
    fun build(): TrackEvent = TrackEvent(ShareEventType.EVENT_TYPE_APM, eventName, payloads.values.map { it.build() }, null)

    /**
     * payloads are not cleared, so a second send emits the same payloads again, including any
     * added since.
     */
    fun send() {
        TrackerEventSink.emit(build())
    }
}
