/*
 * Implements MessageApi on MessageServices taken from ServiceLocator: each load method chooses one
 * service query from a type code or name and moves delivery to the Android main thread, while
 * markRead maps a type code to a ReportUploader call. Lists pass through exactly as the service
 * returns them.
 */
package app.message.service;

import app.report.tag.NotificationBean;
import app.report.tag.NotifyItem;
import app.net.service.ServiceLocator;
import app.report.upload.ReportUploader;

import com.lorvodex.xhs.model.rest.MessageServices;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MessageApiImpl implements MessageApi {
    /**
     * Fetched once per instance at construction; the field is public and not final, so callers can
     * replace it.
     */
    public MessageServices messageServices = ServiceLocator.messageService();

    @Override
    public Observable<List<NotifyItem>> loadMessagesV2(int type, String cursor, int pageSize) {
        Observable<List<NotifyItem>> m;
        // Only type 2 selects mentions; every other value, including 1 and 3, falls back to
        // like/collect.
        if (type != 2) {
            m = this.messageServices.queryLikeCollectMsgV2(cursor, pageSize, 1);
        } else {
            m = this.messageServices.queryMentionMsgV2(cursor, pageSize, 1);
        }
        // observeOn changes only the thread downstream observers run on, here the Android main
        // thread.
        return m.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<app.notification.model.NotificationBean>> loadNotificationMsgs(String cursor, int pageSize, String notificationType) {
        // A null notificationType throws NullPointerException here; any string other than exactly
        // sysNotification selects push.
        if (notificationType.equals("sysNotification")) {
            return this.messageServices.queryNotificationSysV2(cursor, pageSize).observeOn(AndroidSchedulers.mainThread());
        }
        return this.messageServices.queryNotificationPushV2(cursor, pageSize).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void markRead(int type) {
        // Codes 1 to 5 map to likes, mentions, connections, system and push reads; any other code
        // returns without a report.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            return;
                        }
                        ReportUploader.readPushMessage();
                        return;
                    }
                    ReportUploader.readSysMessage();
                    return;
                }
                ReportUploader.readConnectionsMessage();
                return;
            }
            ReportUploader.readMentionsMessage();
            return;
        }
        ReportUploader.readLikesMessage();
    }

    @Override
    public Observable<List<NotificationBean>> loadMessages(int type, String cursor, int pageSize) {
        Observable<List<NotificationBean>> m;
        // Type 3 queries follows and type 2 mentions; type 1 and every other value, such as 0 or
        // 7, query like/collect.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    m = this.messageServices.queryLikeCollectMsg(cursor, pageSize);
                } else {
                    m = this.messageServices.queryFollowMsg(cursor, pageSize, 1);
                }
            } else {
                m = this.messageServices.queryMentionMsg(cursor, pageSize);
            }
        } else {
            m = this.messageServices.queryLikeCollectMsg(cursor, pageSize);
        }
        return m.observeOn(AndroidSchedulers.mainThread());
    }
}
