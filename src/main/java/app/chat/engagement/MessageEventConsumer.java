package app.chat.engagement;

import app.message.notify.holder.NotifyEntryHolder.EntryAction;

import com.lorvodex.xhs.ui.message.inner.MsgActivity;

import io.reactivex.functions.Consumer;

/**
 * Hands each emitted item to MsgActivity.dispatchEvent after casting it to EntryAction, so any
 * other item type throws ClassCastException.
 */
public final class MessageEventConsumer implements Consumer {
    private final MsgActivity activity;

    public MessageEventConsumer(MsgActivity msgActivity) {
        this.activity = msgActivity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.activity.dispatchEvent((EntryAction) obj);
    }
}
