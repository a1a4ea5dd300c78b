/*
 * A singleton shared between the note tip and other code. The tip records whether it is visible in
 * a flag that others can check. Any code can push a NoteTipDismissEvent into the subject the tip
 * listens to.
 */
package app.matrix.profile;

import io.reactivex.subjects.PublishSubject;

/**
 * Shared state of the note tip that the profile tab shows over the post button: whether it is on
 * screen, and the events that ask it to go away.
 */
public final class ProfileNoteTipManager {
    public static final ProfileNoteTipManager INSTANCE = new ProfileNoteTipManager();

    /**
     * A PublishSubject does not replay, so an event sent before the tip subscribes is lost.
     */
    private final PublishSubject<NoteTipDismissEvent> tipEventSubject = PublishSubject.create();
    /**
     * Volatile so that a visibility change made on one thread is seen by readers on other threads.
     */
    private volatile boolean tipShowing;

    private ProfileNoteTipManager() {
    }

    public boolean isTipShowing() {
        return tipShowing;
    }

    /**
     * Set by the tip itself when it is shown or hidden.
     */
    public void setTipShowing(boolean showing) {
        this.tipShowing = showing;
    }

    /**
     * The tip subscribes here and hides itself on each event.
     */
    public PublishSubject<NoteTipDismissEvent> getTipEventSubject() {
        return tipEventSubject;
    }
}
