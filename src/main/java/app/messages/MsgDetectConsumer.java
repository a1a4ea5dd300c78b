/*
 * Hands each parsed MsgDetect from the push pipeline to MessagesManager.handleDetect, which
 * enables the feature switch and saves it.
 */
package app.messages;

import com.lorvodex.xhs.model.entities.MsgDetect;

import io.reactivex.functions.Consumer;

public final class MsgDetectConsumer
        implements Consumer {
    private final MessagesManager owner;

    public MsgDetectConsumer(MessagesManager messagesManager) {
        this.owner = messagesManager;
    }

    @Override
    public final void accept(Object object) throws Exception {
        this.owner.handleDetect((MsgDetect) object);
    }
}
