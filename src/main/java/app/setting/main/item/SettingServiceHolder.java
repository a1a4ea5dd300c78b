/*
 * An item presenter for a service row. clickEvents returns the binder's event subject rather than
 * a click subject, and it delivers ServiceSettingEvent values only to current subscribers.
 */
package app.setting.main.item;

import app.core.widgets.adapter.linker.base.BaseItemPresenter;
import com.lorvodex.xhs.v2.setting.item.service.SettingServiceItemBinder;

public final class SettingServiceHolder extends BaseItemPresenter<SettingServiceItemBinder> {
    public final io.reactivex.subjects.PublishSubject<SettingServiceItemBinder.ServiceSettingEvent> clickEvents() {
        return getBinder().getEventSubject();
    }

    public SettingServiceHolder(SettingServiceItemBinder settingServiceItemBinder) {
        super(settingServiceItemBinder);
    }
}
