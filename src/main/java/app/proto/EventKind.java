/*
 * Translates between wire numbers and named constants: getNumber gives a constant's number, while
 * forNumber and internalValueMap go the other way, and only 0 resolves.
 */
package app.proto;

import com.google.protobuf.Internal;

/**
 * Only the default constant IOSAPMViewControllerLifeCycleTypeDefault (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum EventKind implements Internal.EnumLite {
    IOSAPMViewControllerLifeCycleTypeDefault(0),
    /**
     * Covers numbers with no named constant; its getNumber is -1 and forNumber never returns it.
     */
    UNRECOGNIZED(-1);

    public static final Internal.EnumLiteMap<EventKind> internalValueMap = new Internal.EnumLiteMap<EventKind>() {
        // Delegates to forNumber, so map lookups also give null for every number except 0.
        public EventKind findValueByNumber(int number) {
            return EventKind.forNumber(number);
        }
    };
    public final int value;

    private EventKind(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static EventKind forNumber(int value) {
        switch (value) {
            case 0:
                return IOSAPMViewControllerLifeCycleTypeDefault;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<EventKind> internalGetValueMap() {
        return internalValueMap;
    }
}
