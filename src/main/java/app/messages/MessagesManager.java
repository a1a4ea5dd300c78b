/*
 * Keeps message-center counts current from two sources: server summaries fetched by
 * detectCommunityMessages, also triggered by the "updateMessages" bus event, and pushed detect
 * payloads given to onPushDetected. Pushed payloads must beat lastPushId, lastDetectTime and
 * configTime. They then travel through pendingMessages on the io scheduler, where they are parsed
 * with Gson, dropped when absent and saved. Both paths write header counts, custom service and
 * notifications into MsgDbManager, update BadgeManager and refresh the message tab's red dot.
 * Summaries also set configTime, which later pushes must exceed, and publish their store through
 * storeSubject.
 */
package app.messages;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.chatbase.bean.ClubBean;
import com.lorvodex.chatbase.db.entity.MsgHeader;
import com.lorvodex.chatbase.manager.MsgDbManager;
import com.lorvodex.chatbase.manager.MsgServices;
import com.lorvodex.entities.MessageSummary;
import com.lorvodex.xhs.model.entities.MsgDetect;

import java.util.List;

import app.core.account.manager.AccountManager2;
import com.lorvodex.account.entities.UserInfo;
import com.lorvodex.net.api.XhsApi;
import app.push.dispatch.ThreadManager;
import app.util.PrefsUtils;
import app.core.chat.badge.BadgeManager;
import app.net.service.ServiceLocator;
import app.log.AppLogger;
import app.core.im.sync.state.FeatureSwitch;

import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;

public class MessagesManager {
    /**
     * Set by the first getInstance call; the constructor it runs also wires the push pipeline and
     * the bus listener.
     */
    public static MessagesManager instance;
    /**
     * Config time of the last accepted summary. It is written by handleSummary on the summary
     * pipeline's worker scheduler and read by isNewerThanConfig and onPushDetected, hence
     * volatile.
     */
    public volatile long configTime = 0L;
    /**
     * Both start at 0 and advance only when a push passes every check in onPushDetected, so a
     * first push with id 0 or time 0 is dropped.
     */
    public long lastDetectTime = 0L;
    public long lastPushId = 0L;
    /**
     * Items sent before a subscriber exists are lost, so the constructor subscribes to it
     * immediately.
     */
    public final io.reactivex.subjects.PublishSubject<String> pendingMessages = io.reactivex.subjects.PublishSubject.create();
    public MessageSummary.Store store;
    /**
     * Replays the latest store to each new subscriber; it stays empty until the first summary is
     * handled.
     */
    public final io.reactivex.subjects.BehaviorSubject<MessageSummary.Store> storeSubject = io.reactivex.subjects.BehaviorSubject.create();

    public MessagesManager() {
        this.clearCache();
        // pushed detect payloads are parsed, dropped when empty or malformed, then saved
        ((ObservableSubscribeProxy) this.pendingMessages.observeOn(ThreadManager.ioScheduler())
                .map(new DetectJsonMapper(this))
                .filter(SuccessPredicate.INSTANCE)
                .map(MsgDetectMapper.INSTANCE)
                .as(com.uber.autodispose.AutoDispose.autoDisposable(ScopeProvider.UNBOUND)))
                .subscribe(new MsgDetectConsumer(this), ErrorLogConsumer.INSTANCE);
        lib.core.comm.bus.ServiceLocator.subscribe("updateMessages", new MessageEventListener(this));
    }

    public static MessagesManager getInstance() {
        if (instance == null) {
            instance = new MessagesManager();
        }
        return instance;
    }

    /**
     * Turns the null that parseMsgDetect returns for empty or malformed input into an absent
     * Optional, because RxJava 2 operators may not emit null; SuccessPredicate then drops it.
     */
    public com.google.common.base.Optional parseDetectJson(String json) throws Exception {
        return com.google.common.base.Optional.fromNullable(this.parseMsgDetect(json));
    }

    public final void clearCache() {
        // Removes the cached entry only when something non-empty is stored under it.
        if (!PrefsUtils.getString2("messageData", "").isEmpty()) {
            PrefsUtils.remove2("messageData");
        }
    }

    public final MsgDetect parseMsgDetect(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return (MsgDetect) new Gson().fromJson(json, MsgDetect.class);
        }
        catch (JsonSyntaxException jsonSyntaxException) {
            AppLogger.logThrowable(jsonSyntaxException);
            return null;
        }
    }

    /**
     * Applies a partial update: custom service and each notification are saved only when present,
     * and the stored header is edited in place rather than replaced.
     */
    public final void saveDetect(MsgDetect detect) {
        MsgDbManager manager = MsgDbManager.getInstances();
        if (manager == null) {
            AppLogger.logError("MessageManager", " MsgDbManager.getInstances() is Null.");
            return;
        }
        MessageSummary.CustomService customService = detect.getCustomer_service();
        if (customService != null) {
            manager.saveCustomService(customService);
        }
        MessageSummary.Notification pushNotification = detect.getPushNotification();
        if (pushNotification != null) {
            manager.saveNotification(pushNotification, "pushNotification");
        }
        MessageSummary.Notification sysNotification = detect.getSysNotification();
        if (sysNotification != null) {
            manager.saveNotification(sysNotification, "sysNotification");
        }
        MsgDetect.Companion.DetectYou you = detect.getYou();
        // Without a "you" section or a stored header for the current user, the method returns
        // before the badge and tab are touched, though the notifications above are already saved.
        if (you == null) {
            return;
        }
        MsgHeader header = manager.getMsgHeader(((UserInfo) AccountManager2.getCurrentUser()).getUserid());
        if (header == null) {
            return;
        }
        // only non-negative counts overwrite the stored header
        if (you.getConnections() >= 0) {
            header.setFans(you.getConnections());
        }
        if (you.getMentions() >= 0) {
            header.setComment(you.getMentions());
        }
        if (you.getLikes() >= 0) {
            header.setLike(you.getLikes());
        }
        BadgeManager.getInstance().updateCounts(you.getConnections(), you.getMentions(), you.getLikes());
        manager.saveMsgHeader(header);
        updateTabBadge(pushNotification, sysNotification);
    }

    /**
     * Builds a fresh header from the summary, so all three counts are replaced without the
     * negative check used for detects. The badge and tab are updated before the database, so they
     * change even when MsgDbManager is null.
     */
    public final void saveSummary(MessageSummary summary) {
        MsgHeader msgHeader = new MsgHeader();
        msgHeader.setId(((UserInfo) AccountManager2.getCurrentUser()).getUserid());
        msgHeader.setFans(summary.getYou().connections);
        msgHeader.setComment(summary.getYou().mentions);
        msgHeader.setLike(summary.getYou().likes);
        BadgeManager.getInstance().updateCounts(summary.getYou().connections, summary.getYou().mentions, summary.getYou().likes);
        updateTabBadge(summary.getPushNotification(), summary.getSysNotification());
        MsgDbManager manager = MsgDbManager.getInstances();
        if (manager != null) {
            manager.saveMsgHeader(msgHeader);
            manager.saveCustomService(summary.getCustomService());
            manager.saveNotification(summary.getPushNotification(), "pushNotification");
            manager.saveNotification(summary.getSysNotification(), "sysNotification");
            return;
        }
        AppLogger.logError("MessageManager", " MsgDbManager.getInstances() is Null.");
    }

    /**
     * The message tab's badge follows the saved counts: their total, and a dot while a push or
     * system notification is unread (without either, the last known state stays).
     */
    final void updateTabBadge(MessageSummary.Notification push, MessageSummary.Notification sys) {
        MessageManager tab = MessageManager.getInstance();
        // Example: push unread 0 with sys null gives false. With both null, the tab keeps its
        // current notification flag.
        boolean unreadNotification = push == null && sys == null ? tab.hasUnreadNotification()
                : (push != null && push.getUnreadCount() > 0) || (sys != null && sys.getUnreadCount() > 0);
        tab.updateRedDot(BadgeManager.getInstance().getTotalCount(), unreadNotification, unreadNotification);
    }

    public void detectCommunityMessages() {
        ((ObservableSubscribeProxy) ServiceLocator.messageService().detectCommunityMessage()
                .observeOn(ThreadManager.ioWorkerScheduler())
                .filter(new MessageSummaryFilter(this))
                .as(com.uber.autodispose.AutoDispose.autoDisposable(ScopeProvider.UNBOUND)))
                .subscribe(new MessageSummaryConsumer(this), ErrorLogConsumer.INSTANCE);
    }

    public MessageSummary.Store getStore() {
        return this.store;
    }

    public io.reactivex.subjects.BehaviorSubject<MessageSummary.Store> getStoreSubject() {
        return this.storeSubject;
    }

    public void handleDetect(MsgDetect msgDetect) throws Exception {
        // Both handlers switch the feature on before saving, whichever source delivered the data.
        FeatureSwitch.setEnabled(true);
        this.saveDetect(msgDetect);
    }

    public void handleSummary(MessageSummary messageSummary) throws Exception {
        FeatureSwitch.setEnabled(true);
        // configTime is updated before saving, so a push checked meanwhile is already compared
        // against the new value; the store is published only after the save returns.
        this.configTime = messageSummary.getConfigTime();
        this.saveSummary(messageSummary);
        this.store = messageSummary.getStore();
        this.storeSubject.onNext(messageSummary.getStore());
    }

    public boolean isNewerThanConfig(MessageSummary summary) throws Exception {
        // Example with configTime 100: a summary with 100 passes, 99 is rejected, and 0 is always
        // rejected, even before any summary has been handled.
        if (summary.getConfigTime() > 0L && summary.getConfigTime() >= this.configTime) {
            return true;
        }
        return false;
    }

    public Observable<List<ClubBean>> loadClubs2() {
        return ((MsgServices) XhsApi.getApi(MsgServices.class)).loadClubs(0, 100);
    }

    /**
     * The event's contents are ignored; any notification just refetches the summary.
     */
    public void onEvent(Event event) {
        this.detectCommunityMessages();
    }

    // Drops detects whose push id or time is not newer than what was already handled.
    public void onPushDetected(long pushId, String message, long detectTime) {
        // Checks run in order, and state advances only when all three pass. Example with
        // lastPushId 7, lastDetectTime 1000 and configTime 1200: a push (8, msg, 1100) clears the
        // first two checks but is dropped by the third, leaving 7 and 1000 unchanged.
        if (pushId <= this.lastPushId) {
            AppLogger.log("MessagesManager", "detect:pushId过老，被丢弃");
            return;
        }
        if (detectTime <= this.lastDetectTime) {
            AppLogger.log("MessagesManager", "detect:时间过早，被丢弃");
            return;
        }
        if (detectTime <= this.configTime) {
            AppLogger.log("MessagesManager", "detect:时间晚于离线更新时间（如：主进程Dead时产生的Cache数据会触发该场景）");
            return;
        }
        this.lastPushId = pushId;
        this.lastDetectTime = detectTime;
        // Parsing happens later on the io scheduler, so a payload that turns out empty or
        // malformed has still advanced lastPushId and lastDetectTime.
        this.pendingMessages.onNext(message);
    }
}
