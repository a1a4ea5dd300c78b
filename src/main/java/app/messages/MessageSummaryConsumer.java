/*
 * Passes each MessageSummary that survives the freshness filter to MessagesManager.handleSummary.
 * That call records the config time, saves the counts and publishes the store.
 */
package app.messages;

import com.lorvodex.entities.MessageSummary;

import io.reactivex.functions.Consumer;

public final class MessageSummaryConsumer
        implements Consumer {
    private final MessagesManager owner;

    public MessageSummaryConsumer(MessagesManager messagesManager) {
        this.owner = messagesManager;
    }

    @Override
    public final void accept(Object object) throws Exception {
        this.owner.handleSummary((MessageSummary) object);
    }
}
