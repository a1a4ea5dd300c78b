/*
 * An event bus for red dots. The singleton, reached through Companion.getInstance, owns a
 * PublishSubject; postRedDot pushes into it, and subscribers read from getMsgRedDotSubject.
 */
package app.message;

import io.reactivex.subjects.PublishSubject;

/**
 * The message red dots of the process: each dot that arrives is published to the subscribers of
 * {@link #getMsgRedDotSubject()}.
 */
public final class MessageManager {

    public static final Companion Companion = new Companion();

    private static final MessageManager INSTANCE = new MessageManager();

    /**
     * No replay: a subscriber sees only the dots posted after it subscribed.
     */
    private final PublishSubject<MessageRedDotEvent> msgRedDotSubject = PublishSubject.create();

    private MessageManager() {
    }

    public PublishSubject<MessageRedDotEvent> getMsgRedDotSubject() {
        return msgRedDotSubject;
    }

    /**
     * Publishes one red dot.
     */
    public void postRedDot(MessageRedDotEvent event) {
        // Null is dropped here because RxJava 2 subjects reject a null value in onNext.
        if (event != null) {
            msgRedDotSubject.onNext(event);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public MessageManager getInstance() {
            return INSTANCE;
        }
    }
}
