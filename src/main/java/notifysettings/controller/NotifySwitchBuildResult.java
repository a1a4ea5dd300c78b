/*
 * Item router returned by NotifySwitchBuilder.build. It bundles the item binder, controller and
 * component so a parent can register the binder on an adapter and attach the router as a child.
 */
package notifysettings.controller;

import app.base.widgets.list.item.builder.BaseItemRouter;

import com.lorvodex.xhs.v2.notifysettings.item.notifyswitch.NotifySwitchItemBinder;

/**
 * 组件树构建结果
 */
public final class NotifySwitchBuildResult extends BaseItemRouter<NotifySwitchItemBinder,
        NotifySwitchController, NotifySwitchBuildResult,
        NotifySwitchBuilder.NotifySwitchComponent> {
    public NotifySwitchBuildResult(NotifySwitchItemBinder binder, 
                                   NotifySwitchController controller, 
                                   NotifySwitchBuilder.NotifySwitchComponent component) {
        super(binder, controller, component);
    }
}
