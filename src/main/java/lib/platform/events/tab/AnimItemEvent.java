/*
 * Immutable bus event. A null entry name is stored as an empty string, so subscribers never see
 * null.
 */
package lib.platform.events.tab;

/**
 * Posted on the bus to point the user at one entry of the index drawer: animItem names the entry
 * to scroll to and highlight.
 */
public final class AnimItemEvent {
    public final String animItem;

    public AnimItemEvent(String animItem) {
        this.animItem = animItem != null ? animItem : "";
    }
}
