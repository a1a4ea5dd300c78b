package app.chat.engagement;

import app.report.tag.NotificationBean;

import java.util.List;

/**
 * Receives a page of notifications, with refresh and hasMore flags.
 */
public interface MessageListView {

    void showMessages(List<NotificationBean> list, boolean refresh, boolean hasMore);

    void hideLoading();

    void showEmpty();
}
