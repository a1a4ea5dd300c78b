/*
 * Holds an event id and its ActionType, both fixed at construction without checks, so either may
 * be null and readers must allow for that.
 */
package proto.data.tracker.model;

import app.proto.model.ActionType;

/** The event part of a tracked event: its id and action. */
public final class Event {

    private final String eventId;
    private final ActionType action;

    public Event(String eventId, ActionType action) {
        this.eventId = eventId;
        this.action = action;
    }

    public String getEventId() {
        return eventId;
    }

    public ActionType getAction() {
        return action;
    }
}
