/*
 * Groups the Event, AppInfo and Page of one tracked event; the references are final but unchecked,
 * so any of them may be null.
 */
package proto.data.tracker.model;

/** One tracked event as the tracker hands it to the emitters: event, app and page parts. */
public final class TrackerEventData {

    private final Event event;
    private final AppInfo app;
    private final Page page;

    public TrackerEventData(Event event, AppInfo app, Page page) {
        this.event = event;
        this.app = app;
        this.page = page;
    }

    public Event getEvent() {
        return event;
    }

    public AppInfo getApp() {
        return app;
    }

    public Page getPage() {
        return page;
    }

    @Override
    public String toString() {
        // Reads through both event and page, so this throws NullPointerException if either is
        // null; the app part is left out of the text.
        return "TrackerEventData{" + event.getEventId() + ", " + event.getAction() + ", " + page.getPageInstance() + "}";
    }
}
