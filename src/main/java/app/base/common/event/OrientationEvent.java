/*
 * Immutable: the flag is fixed when the event is created and only read afterwards.
 */
package app.base.common.event;

/**
 * Posted on the RxBus when a web page's screen turns: horizontal is true for any orientation other
 * than portrait.
 */
public final class OrientationEvent {
    private final boolean horizontal;

    public OrientationEvent(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public boolean isHorizontal() {
        return horizontal;
    }
}
