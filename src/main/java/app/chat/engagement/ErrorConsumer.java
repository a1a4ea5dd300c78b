/*
 * Forwards each error from an RxJava stream to NotifyFeedPresenter.onError, casting the untyped
 * argument to Throwable first.
 */
package app.chat.engagement;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    private final NotifyFeedPresenter presenter;

    public ErrorConsumer(NotifyFeedPresenter notifyFeedPresenter) {
        this.presenter = notifyFeedPresenter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.presenter.onError((Throwable) obj);
    }
}
