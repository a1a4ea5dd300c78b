/*
 * Reduces a tracked event to two parts that listeners read: an action, taken from the event's
 * ItemInfo status, and a page instance, taken from its PageEvent. of() looks up both sections and
 * uses the default message's value when a section is absent, so neither part depends on the
 * section being present. Both parts are immutable holders set once in the constructor.
 */
package tracking.proto.schema.model;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.PageEvent;
import app.proto.model.PageInstance;
import app.tracker.TrackEvent;

/**
 * A tracked event as the tracker's listeners see it: its action and its page (the event's
 * ItemInfo and PageEvent sections; defaults where a section is absent).
 */
public final class TrackerRecord {

    private final EventPart event;
    private final PagePart page;

    public TrackerRecord(ActionType action, PageInstance pageInstance) {
        this.event = new EventPart(action);
        this.page = new PagePart(pageInstance);
    }

    public static TrackerRecord of(TrackEvent trackEvent) {
        ItemInfo item = trackEvent.get(ItemInfo.class);
        PageEvent pageEvent = trackEvent.get(PageEvent.class);
        // A null trackEvent throws here. A missing section yields whatever status or page instance
        // the default message holds.
        return new TrackerRecord(
                item != null ? item.getStatus() : ItemInfo.getDefaultInstance().getStatus(),
                pageEvent != null ? pageEvent.getPageInstance() : PageEvent.getDefaultInstance().getPageInstance());
    }

    public EventPart getEvent() {
        return event;
    }

    public PagePart getPage() {
        return page;
    }

    public static final class EventPart {
        private final ActionType action;

        EventPart(ActionType action) {
            this.action = action;
        }

        public ActionType getAction() {
            return action;
        }
    }

    public static final class PagePart {
        private final PageInstance pageInstance;

        PagePart(PageInstance pageInstance) {
            this.pageInstance = pageInstance;
        }

        public PageInstance getPageInstance() {
            return pageInstance;
        }
    }
}
