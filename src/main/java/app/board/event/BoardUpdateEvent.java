package app.board.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Posted on the RxBus when a board changed (e.g. a note was collected into it from the follow
 * feed), so that board lists reload.
 */
public final class BoardUpdateEvent {

    private final boolean needRefresh;

    public BoardUpdateEvent(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * Kotlin default-argument form: bit 1 leaves needRefresh at its default, true.
     */
    public BoardUpdateEvent(boolean needRefresh, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : needRefresh);
    }

    public boolean getNeedRefresh() {
        return needRefresh;
    }
}
