/*
 * Passes the item binder to ItemBinderPresenter as its view and adds no behavior of its own.
 */
package notifysettings.title;

import com.lorvodex.xhs.v2.notifysettings.item.title.NotifyTitleItemBinder;

import app.framework.itembinder.ItemBinderPresenter;

/**
 * Presenter of notifysettings.title.NotifyTitle
 */
public final class NotifyTitlePresenter extends ItemBinderPresenter<NotifyTitleItemBinder> {

    public NotifyTitlePresenter(NotifyTitleItemBinder view) {
        super(view);
    }
}
