/*
 * Bus observer that MessagesManager registers under "updateMessages". Every notification, whatever
 * its event, starts a fresh community-message detection through onEvent.
 */
package app.messages;

import lib.core.comm.bus.observer.EventObserver;

import com.lorvodex.android.xhscomm.event.Event;

public final class MessageEventListener
        implements EventObserver {
    private final MessagesManager owner;

    public MessageEventListener(MessagesManager messagesManager) {
        this.owner = messagesManager;
    }

    public final void onNotify(Event event) {
        this.owner.onEvent(event);
    }
}
