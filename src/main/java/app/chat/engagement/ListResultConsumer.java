package app.chat.engagement;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Delivers a loaded list to NotifyFeedPresenter.onData together with the cursor and refresh flag
 * captured at construction, so each page result stays paired with its own request.
 */
public final class ListResultConsumer implements Consumer {
    private final NotifyFeedPresenter presenter;
    private final String cursor;
    private final boolean refresh;

    public ListResultConsumer(NotifyFeedPresenter notifyFeedPresenter, String cursor, boolean refresh) {
        this.presenter = notifyFeedPresenter;
        this.cursor = cursor;
        this.refresh = refresh;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.presenter.onData(this.cursor, this.refresh, (List) obj);
    }
}
