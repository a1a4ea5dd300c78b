/*
 * Carries an APM event name together with its Event to the APM emitter; both are fixed at
 * construction and neither is checked for null.
 */
package proto.data.tracker.apm;

import proto.data.tracker.model.Event;

/** One APM event as the tracker hands it to the APM emitter. */
public final class ApmTrackerData {

    private final String name;
    private final Event event;

    public ApmTrackerData(String name, Event event) {
        this.name = name;
        this.event = event;
    }

    public String getName() {
        return name;
    }

    public Event getEvent() {
        return event;
    }

    @Override
    public String toString() {
        // Shows only the event's id, so this throws NullPointerException when the event is null.
        return "ApmTrackerData{" + name + ", " + event.getEventId() + "}";
    }
}
