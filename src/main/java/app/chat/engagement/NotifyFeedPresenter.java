/*
 * Pages notification messages of one type into a MessageListView. switchType(1) marks that type
 * read, clears the cursor and asks for the first page; switchType(2) asks for the page after the
 * stored cursor. request ties the loadMessages stream to this presenter's lifecycle and hands
 * results to ListResultConsumer and failures to ErrorConsumer. onData shows the list and moves the
 * cursor to the last item's score, so the next switchType(2) continues from there.
 */
package app.chat.engagement;

import android.text.TextUtils;

import java.util.List;

import app.lifecycle.LifecyclePresenter;
import app.lifecycle.PayloadHolder;
import app.message.service.MessageApi;
import app.message.service.MessageApiImpl;
import app.report.tag.NotificationBean;
import app.util.ListUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

public class NotifyFeedPresenter extends LifecyclePresenter implements NotifyContract {

    public int notifyType;
    public String cursor;
    public int pageSize;
    public MessageListView view;
    public MessageApi api;

    public NotifyFeedPresenter(MessageListView view, int notifyType, int pageSize) {
        this.view = view;
        this.notifyType = notifyType;
        this.pageSize = pageSize;
        api = new MessageApiImpl();
    }

    @Override
    public void switchType(int type) {
        // view is cleared by destroy, so calls made after destroy do nothing.
        if (view == null) {
            return;
        }

        view.showEmpty();

        // 1 reloads from the first page, 2 loads the page after the current cursor
        switch (type) {
            case 1:
                api.markRead(notifyType);

                // An empty cursor makes onData pass true for the first-page flag of showMessages,
                // since TextUtils.isEmpty("") is true.
                cursor = "";

                // The constructor's pageSize is used only until the first onData, which sets it to
                // 0. With pageSize 10, the first reload requests 10 with isPage true, and every
                // later reload requests 20 with isPage false.
                request(notifyType, cursor, pageSize > 0 ? pageSize : 20, pageSize > 0);
                break;

            case 2:
                // Uses the cursor set by the last onData that had items; an empty page leaves it
                // unchanged.
                request(notifyType, cursor, 20, false);
                break;
        }
    }

    public final void request(int notifyType, String cursor, int pageSize, boolean isPage) {
        ((ObservableSubscribeProxy) api.loadMessages(notifyType, cursor, pageSize)
                .as(com.uber.autodispose.AutoDispose.autoDisposable(this)))
                .subscribe(new ListResultConsumer(this, cursor, isPage),
                        new ErrorConsumer(this));
    }

    /**
     * targetCursor is the cursor the request was made with, so an empty one marks a first page.
     */
    public void onData(String targetCursor, boolean hasMore, List rList) throws Exception {
        view.hideLoading();
        view.showMessages(rList, TextUtils.isEmpty(targetCursor), hasMore);

        if (!ListUtils.INSTANCE.isEmpty(rList)) {
            // The cursor becomes the last item's score as text. For example, a last score of 1234
            // gives "1234".
            cursor = ((NotificationBean) rList.get(rList.size() - 1)).score + "";
        }
        pageSize = 0;
    }

    public void onError(Throwable throwable) throws Exception {
        view.hideLoading();
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;

    }

    @Override
    public <T> void bindPayload(PayloadHolder<T> holder) {

    }
}
