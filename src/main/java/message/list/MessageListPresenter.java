/*
 * Loads pages of notification items for one list type into a MessageListView, driven by refresh
 * and load-more actions passed to bindPayload. A refresh marks the list read in the local message
 * database and through the MessageApi, clears the cursor and reloads, while a load-more continues
 * from the cursor. Each successful load stores the last item's score as the next cursor and resets
 * the one-shot page size to zero. The view is nulled on destroy and re-checked in each callback.
 */
package message.list;

import android.text.TextUtils;

import app.account.AccountManager;
import app.lifecycle.LifecyclePresenter;
import app.lifecycle.PayloadHolder;
import app.log.LogBusinessType;
import app.log.LogBuilder;
import app.log.LogLevel;
import app.message.service.MessageApi;
import app.message.service.MessageApiImpl;
import app.report.tag.NotifyItem;
import app.util.ListUtils;

import com.uber.autodispose.AutoDispose;
import com.lorvodex.chatbase.manager.MsgDbManager;
import com.lorvodex.xhs.xhsstorage.SQLiteException;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class MessageListPresenter extends LifecyclePresenter {

  public final MessageApi repository;
  public final int defaultPageSize;
  public final int listType;

  public MessageListView view;
  /**
   * One-shot size for the next refresh: when above zero, a refresh requests this many items and
   * flags the result as load-more; any successful load resets it to 0.
   */
  public int pageSize;
  public String keyword;                     //下一页翻页参照
  public boolean hasMore;

  public MessageListPresenter(MessageListView view, int listType) {
    super();
    this.view = view;
    this.listType = listType;

    defaultPageSize = 20;
    keyword = "";
    repository = new MessageApiImpl();
  }

  public final void loadMessages(int type, final String keyword, int pageSize, final boolean loadMore) {
    if (view == null) {
      return;
    }

    view.showLoading();
    repository.loadMessagesV2(type, keyword, pageSize)
        .as(AutoDispose.autoDisposable(this))
        .subscribe(new Consumer<List<NotifyItem>>() {
          @Override
          public void accept(List<NotifyItem> list) {
            // Re-read the view because destroy may have cleared it while the request was in
            // flight.
            MessageListView view = MessageListPresenter.this.view;
            if (view != null) {
              view.hideLoading();
            }

            if (MessageListPresenter.this.view != null) {
              // isFirstPage comes from the keyword passed in, not the field, so a refresh, which
              // passes an empty keyword, always renders as the first page.
              MessageListPresenter.this.view.renderMessages(list, TextUtils.isEmpty(keyword), loadMore);
            }

            // An empty result leaves the cursor as it was.
            if (!ListUtils.Empty.isEmpty(list)) {
              MessageListPresenter.this.keyword = String.valueOf(list.get(list.size() - 1).getScore());
            }

            setPageSize(0);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            // On failure only the spinner is cleared; cursor and page size keep their old values.
            MessageListView view = MessageListPresenter.this.view;
            if (view != null) {
              view.hideLoading();
            }
          }
        });
  }

  @Override
  public <T> void bindPayload(PayloadHolder<T> action) {
    if (action instanceof RefreshAction) {
      if (MsgDbManager.Companion.getInstance().isDbOpen()) {
        try {
          // Update the local message DB for this list type
          switch (listType) {
            case 1:
              MsgDbManager manager = MsgDbManager.Companion.getInstance();
              if (manager != null) {
                MsgDbManager.markListTypeOneRead(manager, AccountManager.INSTANCE.getUserInfo().getUserid(), 0, 2, null);
              }
              break;
            case 2:
              manager = MsgDbManager.Companion.getInstance();
              if (manager != null) {
                MsgDbManager.markListTypeTwoRead(manager, AccountManager.INSTANCE.getUserInfo().getUserid(), 0, 2, null);
              }
              break;
          }
        } catch (SQLiteException e) {
          LogBuilder logBuilder = new LogBuilder(LogBusinessType.COMMON_LOG);
          logBuilder.setTag("MsgDb");
          logBuilder.setLevel(LogLevel.ERROR);
          logBuilder.appendMessage("msg db open but still read only");
          logBuilder.send();
        }
      }

      repository.markRead(listType);

      int pageSize = this.pageSize;
      keyword = "";

      // Example: after setPageSize(40), a refresh requests 40 items with loadMore and hasMore
      // true; with pageSize 0 it requests the default 20 with loadMore false.
      hasMore = pageSize > 0;
      loadMessages(listType, keyword, pageSize > 0 ? pageSize : defaultPageSize, pageSize > 0);

    } else if (action instanceof LoadMoreAction) {

      hasMore = pageSize > 0;
      loadMessages(listType, keyword, defaultPageSize, false);

    }
  }

  public final void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public final boolean getHasMore() {
    return hasMore;
  }

  @Override
  public void destroy() {
    super.destroy();
    view = null;
  }

  public static final class RefreshAction extends PayloadHolder<Object> {
    public RefreshAction() {
      super(null);
    }
  }

  public static final class LoadMoreAction extends PayloadHolder<Object> {
    public LoadMoreAction() {
      super(null);
    }
  }
}
