/*
 * Item presenter around the switch binder. switchChanges exposes whatever subject the binder's
 * switchEvents returns as the stream of switch click events.
 */
package notifysettings.controller;

import app.core.widgets.adapter.linker.base.BaseItemPresenter;

import com.lorvodex.xhs.v2.notifysettings.item.notifyswitch.NotifySwitchItemBinder;

public final class NotifySwitchPresenter extends
        BaseItemPresenter<NotifySwitchItemBinder> {
    public final io.reactivex.subjects.PublishSubject<NotifySwitchItemBinder.NotifySwitchClickEvent> switchChanges() {
        return getBinder().switchEvents();
    }

    public NotifySwitchPresenter(NotifySwitchItemBinder binder) {
        super(binder);
    }
}
