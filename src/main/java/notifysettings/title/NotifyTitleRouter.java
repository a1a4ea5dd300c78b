/*
 * Router for the title row. It keeps the item binder, controller and component produced by
 * NotifyTitleBuilder.build(), passes all three to ItemBinderRouter and adds no behavior.
 */
package notifysettings.title;

import com.lorvodex.xhs.v2.notifysettings.item.title.NotifyTitleItemBinder;

import app.framework.itembinder.ItemBinderRouter;

/**
 * Router of notifysettings.title.NotifyTitle
 */
public final class NotifyTitleRouter extends ItemBinderRouter<NotifyTitleItemBinder, NotifyTitleController, NotifyTitleRouter, NotifyTitleBuilder.NotifyTitleParentComponent> {

    public NotifyTitleRouter(NotifyTitleItemBinder view, NotifyTitleController controller, NotifyTitleBuilder.NotifyTitleParentComponent component) {
        super(view, controller, component);
    }

}
