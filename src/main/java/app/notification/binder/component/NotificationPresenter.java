/*
 * Exposes the binder's subjects as the three event streams the controller subscribes to.
 * Impressions come from the item-click subject and image clicks from the content-click subject.
 * The subjects themselves are returned, not wrapped.
 */
package app.notification.binder.component;

import app.framework.item.BasePresenter;
import app.notification.binder.component.MsgNotificationBinder.IncludePosBean;
import app.notification.binder.component.MsgNotificationBinder.LinkJumpBean;

import io.reactivex.subjects.PublishSubject;

public final class NotificationPresenter extends BasePresenter<MsgNotificationBinder> {
    public NotificationPresenter(MsgNotificationBinder binder) {
        super(binder);
    }

    public final PublishSubject<IncludePosBean> getItemImpressions() {
        return getBinder().getItemClickSubject();
    }

    public final PublishSubject<IncludePosBean> getImageClicks() {
        return getBinder().getContentClickSubject();
    }

    public final PublishSubject<LinkJumpBean> getLinkClicks() {
        return getBinder().getLinkJumpSubject();
    }

}
