/*
 * Static setters that write the controller's public fields one at a time, so a builder can supply
 * dependencies without constructor arguments. onAttach and setupView dereference activity,
 * adapter, loadMoreBinder and repository without null checks, so these must be set before the
 * controller attaches. page stays 0 if it is never set.
 */
package message.notification;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import app.notification.binder.EndItemBinder;
import app.message.notification.MsgNotificationPresenter;

public final class MsgNotificationV2ControllerInjector {
    public static void setPage(MsgNotificationV2Controller msgNotificationV2Controller, int page) {
        msgNotificationV2Controller.page = page;
    }


    public static void setActivity(MsgNotificationV2Controller msgNotificationV2Controller, XhsActivity activity) {
        msgNotificationV2Controller.activity = activity;
    }


    public static void setAdapter(MsgNotificationV2Controller msgNotificationV2Controller, MultiTypeAdapter adapter) {
        msgNotificationV2Controller.adapter = adapter;
    }


    public static void setNotificationType(MsgNotificationV2Controller msgNotificationV2Controller, String notificationType) {
        msgNotificationV2Controller.notificationType = notificationType;
    }

    public static void setLoadMoreBinder(MsgNotificationV2Controller msgNotificationV2Controller, EndItemBinder loadMoreBinder) {
        msgNotificationV2Controller.loadMoreBinder = loadMoreBinder;
    }


    /**
     * The router constructor reads this field, so it must be set before the router is built for
     * the component to receive it.
     */
    public static void setRepository(MsgNotificationV2Controller msgNotificationV2Controller, MsgNotificationPresenter repository) {
        msgNotificationV2Controller.repository = repository;
    }
}
