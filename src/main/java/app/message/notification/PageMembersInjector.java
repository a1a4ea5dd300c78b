/*
 * Static helpers that assign fields of a MsgNotificationPresenter directly: setName stores the
 * string in notificationType, and setPageConfig stores the MessageApiImpl in messageModel.
 */
package app.message.notification;

import app.message.service.MessageApiImpl;

import dagger.MembersInjector;

public final class PageMembersInjector {
    public static void setName(MsgNotificationPresenter msgNotificationPresenter, String str) {
        msgNotificationPresenter.notificationType = str;
    }

    public static void setPageConfig(MsgNotificationPresenter msgNotificationPresenter, MessageApiImpl messageApiImpl) {
        msgNotificationPresenter.messageModel = messageApiImpl;
    }
}
