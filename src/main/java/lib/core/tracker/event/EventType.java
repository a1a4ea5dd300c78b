/*
 * Names the three kinds a tracked event can have, used to route it.
 */
package lib.core.tracker.event;

/** The kind of a tracked event, which picks the emitter it goes to. */
public enum EventType {
    EVENT_TYPE_TRACKER,
    EVENT_TYPE_HYBRID,
    EVENT_TYPE_APM
}
