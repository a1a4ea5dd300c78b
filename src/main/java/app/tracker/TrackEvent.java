/*
 * Holds one built tracking event and renders it as text for logs. The constructor freezes the
 * section list, get finds a section by class, and toString joins the type, the name, each
 * section's describe output and the data length into one line. describe walks a message's own
 * fields by reflection, asks getter for an enum view of a field and isUnset for enum defaults, and
 * prints only fields that differ from their defaults.
 */
package app.tracker;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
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
        // The list is copied before it is wrapped, so later changes to the caller's list do not
        // reach the event, and getSections hands out a view that rejects writes.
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
            // isInstance also accepts subclasses, and the loop stops at the first match, so with
            // two sections of one class the earlier one is returned.
            if (messageClass.isInstance(section)) {
                return messageClass.cast(section);
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // type must be non-null here; a result looks like "EVENT_TYPE_APM load | Foo: a=1 | 12
        // bytes", with the name and byte count only when they are present.
        StringBuilder sb = new StringBuilder(type.name());
        if (name != null) {
            sb.append(' ').append(name);
        }
        for (MessageLite section : sections) {
            sb.append(" | ").append(section.getClass().getSimpleName()).append(": ").append(describe(section));
        }
        if (data != null) {
            sb.append(" | ").append(data.length).append(" bytes");
        }
        return sb.toString();
    }

    /**
     * The fields of a section that are set, as "name=value" pairs in declaration order. A field is
     * read through its getter where the message has one (so an enum shows its name), else as
     * stored; a string, number or flag at its default counts as unset.
     */
    public static String describe(MessageLite message) {
        StringBuilder sb = new StringBuilder();
        // Only fields declared on the message's own class are read, not those of its superclasses,
        // and static ones are skipped.
        for (Field field : message.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String name = field.getName();
            // Protobuf lite keeps a field in a member with a trailing underscore, so "userId_"
            // becomes "userId", which is both the printed name and the base of the getter name.
            if (name.endsWith("_")) {
                name = name.substring(0, name.length() - 1);
            }
            Object value;
            try {
                field.setAccessible(true);
                value = field.get(message);
                // The getter is used only for enums, because the stored member can hold the enum's
                // number rather than the enum; any reflection failure, including an empty name,
                // drops the field.
                Method getter = getter(message.getClass(), name);
                if (getter != null && getter.getReturnType().isEnum()) {
                    value = getter.invoke(message);
                }
            } catch (Exception e) {
                continue;
            }
            if (value == null || value.equals("") || value.equals(Boolean.FALSE)
                    || (value instanceof Number && ((Number) value).doubleValue() == 0)
                    || (value instanceof Internal.EnumLite && isUnset((Internal.EnumLite) value))) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(name).append('=').append(value);
        }
        return sb.toString();
    }

    private static Method getter(Class<?> type, String name) {
        try {
            return type.getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static boolean isUnset(Internal.EnumLite value) {
        try {
            return value.getNumber() == 0;
        } catch (IllegalArgumentException unrecognized) {
            // UNRECOGNIZED has no number of its own.
            return true;
        }
    }
}
