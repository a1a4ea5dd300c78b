package app.core.main.message.notify.inner.v2.item;

import message.list.refresh.RefreshStateListener;

/**
 * A row of the V2 message list as its presenter sees it: it is told when a like changed, so it
 * can show the new state.
 */
public interface MsgV2ItemView extends RefreshStateListener {
}
