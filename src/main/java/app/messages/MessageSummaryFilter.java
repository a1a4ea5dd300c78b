/*
 * RxJava predicate that lets a MessageSummary through only when MessagesManager.isNewerThanConfig
 * accepts it: a positive config time no older than the last one handled.
 */
package app.messages;

import com.lorvodex.entities.MessageSummary;

import io.reactivex.functions.Predicate;

public final class MessageSummaryFilter
        implements Predicate {
    private final MessagesManager owner;

    public MessageSummaryFilter(MessagesManager messagesManager) {
        this.owner = messagesManager;
    }

    @Override
    public final boolean test(Object object) throws Exception {
        return this.owner.isNewerThanConfig((MessageSummary) object);
    }
}
