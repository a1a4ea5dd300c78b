/*
 * Carries the id of the note to share from whoever posts it to its subscribers. The id is fixed at
 * construction and may be null.
 */
package app.share.event;

/**
 * Posted on the RxBus when the note of this id is to be shared.
 */
public final class NoteShareEvent {

    private final String id;

    public NoteShareEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
