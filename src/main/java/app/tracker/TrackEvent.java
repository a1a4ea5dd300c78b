package app.tracker;

import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One built tracking event: its type, the name of an APM event (null otherwise), its sections as
 * protobuf messages in the order they were first set, and the bytes of a hybrid event.
 */
public final class TrackEvent {
    private final ShareEventType type;
    private final String name;
    private final List<MessageLite> sections;
    private final byte[] data;

    public TrackEvent(ShareEventType type, String name, List<? extends MessageLite> sections, byte[] data) {
        this.type = type;
        this.name = name;
        this.sections = Collections.unmodifiableList(new ArrayList<MessageLite>(sections));
        this.data = data;
    }

    public ShareEventType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<MessageLite> getSections() {
        return sections;
    }

    public byte[] getData() {
        return data;
    }

    /** The section of the given message class, or null when the event has none. */
    public <M extends MessageLite> M get(Class<M> messageClass) {
        for (MessageLite section : sections) {
            if (messageClass.isInstance(section)) {
                return messageClass.cast(section);
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(type.name());
        if (name != null) {
            sb.append(' ').append(name);
        }
        for (MessageLite section : sections) {
            sb.append(" | ").append(section.getClass().getSimpleName()).append(": ")
                    .append(section.toString().replace('\n', ' ').trim());
        }
        if (data != null) {
            sb.append(" | ").append(data.length).append(" bytes");
        }
        return sb.toString();
    }
}
