/*
 * Declares loading of notification lists by type, cursor and page size, plus marking a type read.
 */
package app.message.service;

import app.report.tag.NotificationBean;
import app.report.tag.NotifyItem;

import java.util.List;

import io.reactivex.Observable;

public interface MessageApi {
    Observable<List<NotifyItem>> loadMessagesV2(int type, String cursor, int pageSize);

    void markRead(int type);

    Observable<List<NotificationBean>> loadMessages(int type, String cursor, int pageSize);
}
