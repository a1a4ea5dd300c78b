/*
 * Immutable carrier of four values that are set once in the constructor. It does not wait or
 * schedule anything itself. What position and type mean is left to the sender and its subscribers.
 */
package libs.xhs.entities.event;

/**
 * An RxBus event that asks its subscribers to act after a delay: the delay in milliseconds, a
 * position, the kind of event and an optional payload.
 */
public class TimedEvent {
    private final long delayMillis;
    private final int position;
    private final int type;
    private final Object data;

    public TimedEvent(long delayMillis, int position, int type, Object data) {
        this.delayMillis = delayMillis;
        this.position = position;
        this.type = type;
        this.data = data;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
