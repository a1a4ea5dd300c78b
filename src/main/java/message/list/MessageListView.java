/*
 * Callbacks through which a presenter toggles loading state and renders a page of notification
 * items.
 */
package message.list;

import app.report.tag.NotifyItem;

import java.util.List;

public interface MessageListView {

  void showLoading();

  void hideLoading();

  void renderMessages(List<NotifyItem> messages, boolean isFirstPage, boolean isLoadMore);
}
