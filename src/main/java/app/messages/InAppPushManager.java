/*
 * Receives in-app push notifications from the long-link "notification" channel, filters them, and
 * shows them as in-app banners. Each payload is parsed into a PushMessage, and a message identical
 * in id to the previous one is dropped. dispatchInAppPush routes messages by type. Chat messages
 * (type 1) are rate-limited per category, using timestamp lists kept in KeyValueStore. They are
 * then either shown at once or queued until setForeground reports a foreground page. Other
 * messages are shown unless the current activity is excluded. displayInAppPush builds the banner,
 * records the show for later throttling, notifies a registered observer, tracks impression, click
 * and drag events, and reports exposure to the server.
 */
package app.messages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.chatbase.bean.MsgConfigBean;
import com.lorvodex.chatbase.bean.MsgConfigInAppPush;
import com.lorvodex.chatbase.manager.MsgServices;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.app.AppActivityLifecycleManager;
import com.lorvodex.xhs.index.v2.IndexActivityV2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedDeque;

import app.core.chat.config.IndexTabState;
import app.core.chat.config.MsgConfigManager;
import app.core.chat.log.MsgLogger;
import app.core.chat.observer.InAppPushObserver;
import app.core.chat.observer.InAppPushObserverRegistry;
import app.core.im.settings.ChatExperiments;
import longlink.client.LonglinkClient;
import longlink.client.PushCallback.PushData;
import app.log.AppLogger;
import app.log.LogBusinessType;
import app.note.share.PushMessage;
import app.core.main.storage.KeyValueStore;
import com.lorvodex.net.api.XhsApi;
import skin.settings.SkinSettings;
import app.push.dispatch.ThreadManager;
import app.task.priority.PriorityTask;
import app.tracker.ShareSheetBuilder;
import app.notification2.ViewClickListener;
import app.notification2.ViewDragListener;
import app.notification2.XYNotificationManager;
import app.core.widgets.notification.builder.InAppNotificationBuilder;
import app.proto.model.ActionType;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in static fields, and the holder of the application Context is suppressed for
 * leak warnings.
 */
@SuppressLint("StaticFieldLeak")
public final class InAppPushManager {

    // Activities on which pushes that are not chat messages are not shown
    public static final ArrayList<String> EXCLUDED_ACTIVITIES;
    static {
        // isInExcludedActivity matches entries here against the activity's simple class name, so
        // package names are not part of the check.
        EXCLUDED_ACTIVITIES = CollectionsKt.arrayListOf(
                "WebViewActivity",
                "WebViewActivityV2",
                "AlphaEventsWebActivity",
                "AlphaProtocolWebActivity",
                "ExternalWebViewActivity",
                "RedPacketWebViewActivity",
                "ChatActivity",
                "GroupChatActivity",
                "GroupChatInfoActivity",
                "GroupChatJoinUserActivity",
                "GroupChatRemoveUserActivity",
                "GroupChatNameActivity",
                "EditGroupAnnouncementActivity",
                "GroupChatAtUserActivity",
                "GroupChatAdminInfoActivity",
                "GroupChatAddAdminActivity",
                "GroupChatRemoveAdminActivity",
                "GroupChatCreateActivity",
                "GroupChatMemberActivity",
                "GlobalSearchActivity",
                "CreateChatActivity",
                "StrangerMsgActivity",
                "OfficialStrangerMsgActivity",
                "XhsReactActivity",
                "AdReactActivity",
                "HeyEditActivity",
                "SplashActivity");
    }
    /**
     * Single shared instance; its anonymous callbacks reach helper methods through this field.
     */
    public static final InAppPushManager INSTANCE = new InAppPushManager();

    /**
     * Starts true so that the first setForeground calls are ignored until one reports a foreground
     * page.
     */
    public static boolean sSkipNext = true;
    /**
     * Written only by setForeground. dispatchInAppPush reads it to decide between showing a type 1
     * message and queuing it.
     */
    public static boolean isForeground;
    /**
     * Page name sent with every tracking event; setForeground sets it to "" when the app leaves
     * the foreground.
     */
    public static String currentPageName = "explore_feed";
    /**
     * Id of the last accepted message. Only a repeat of the immediately preceding id is dropped;
     * an id seen earlier is shown again.
     */
    public static String lastMsgId = "";
    /**
     * Type 1 messages received while not in the foreground. They are appended at the tail, so
     * pollLast returns the newest first.
     */
    public static final ConcurrentLinkedDeque<PushMessage> pendingMessages;
    /**
     * Set by init. setForeground does not flush queued messages while it is null.
     */
    public static Context appContext;
    static {
        pendingMessages = new ConcurrentLinkedDeque<>();
    }

    /**
     * Only animType 1 gets an animation file, chosen by whether the light theme is active; any
     * other value yields "".
     */
    public final String getAvatarAnimPath(int animType) {
        if (animType != 1) {
            return "";
        }
        return SkinSettings.isLightThemeFor(XYUtilsCenter.getApplication()) ? "anim/avatar/note_detail_live_avatar_lightmode.json" : "anim/avatar/note_detail_live_avatar_darkmode.json";
    }

    /**
     * A limit of -1 means no truncation, so the result is every element joined by commas, e.g.
     * ["100","200"] gives "100,200" and an empty list gives "".
     */
    public final String joinTimestamps(ArrayList<String> arrayList) {
        StringBuffer stringBuffer = new StringBuffer();
        CollectionsKt.joinTo(arrayList, stringBuffer, ",", "", "", -1, "...", null);
        return stringBuffer.toString();
    }

    /**
     * Builds {"type","category","tag"} for the tracking extra field. Any exception is swallowed,
     * so the JSON may hold only the keys put before the failure.
     */
    public final String toPayloadJson(PushMessage pushMessage) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", pushMessage.getMsgType());
            jSONObject.put("category", pushMessage.getBuzCategory());
            jSONObject.put("tag", pushMessage.getBuzTag());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable th) {
        }
        return jSONObject.toString();
    }

    /**
     * Returns null for a null payload or for any Gson parse failure, and the caller then ignores
     * the push.
     */
    public final PushMessage parseMessage(String str) {
        if (str == null) {
            return null;
        }
        try {
            return new Gson().fromJson(str, PushMessage.class);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Must run before any push is handled, since it stores appContext and registers the
     * notification manager. The subscription uses an unbound scope, so it stays active for the
     * life of the process.
     */
    public final void init(final Application context) {
        appContext = context;
        XYNotificationManager.getInstance().register(context);
        LonglinkClient.INSTANCE.observePush("notification")
                .as(AutoDispose.<PushData>autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(new Consumer<PushData>() {
                    @Override
                    public final void accept(PushData pushData) {
                        PushMessage message = INSTANCE.parseMessage(pushData.getPayload());
                        if (message != null) {
                            // Drops a push whose id equals the previous one, for example when the
                            // same payload is delivered twice in a row.
                            if (Intrinsics.areEqual(message.getMsgId(), lastMsgId)) {
                                return;
                            }
                            lastMsgId = message.getMsgId();
                            MsgLogger logger = MsgLogger.INSTANCE;
                            StringBuilder builder = new StringBuilder();
                            builder.append("InAppPush notification: \npayload:");
                            builder.append(pushData.getPayload());
                            logger.log(builder.toString());
                            INSTANCE.dispatchInAppPush(context, message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable th) {
                        AppLogger.logBusinessThrowable(LogBusinessType.COMMON_LOG, "InAppPushManager", "notification error", th);
                    }
                });
    }

    /**
     * A null message is ignored. Also called from the delayed task in setForeground, by which time
     * the foreground state may have changed again.
     */
    public final void displayInAppPush(final Context context, final PushMessage pushMessage) {
        if (pushMessage != null) {
            // An expiry time of zero or below means the message never expires; otherwise it must
            // not be in the past.
            if (pushMessage.getExpiredTime() <= 0 || pushMessage.getExpiredTime() >= System.currentTimeMillis()) {
                // Chat messages are never drawn while the app is in the background; other types
                // have no such check here.
                if (pushMessage.getMsgType() == 1 && !isForeground) {
                    return;
                }
                InAppNotificationBuilder builder = new InAppNotificationBuilder();
                builder.setTitle(pushMessage.getMsgTitle());
                builder.setContent(pushMessage.getMsgContent());
                builder.setIconUrl(pushMessage.getIcon());
                builder.setAnimation("anim/avatar", getAvatarAnimPath(pushMessage.getAnimation()));
                builder.setClickListener(new ViewClickListener() {

                    @Override
                    public final void onClick(View view) {
                        // A click tracks an event with the click action and then opens the message
                        // link with the router.
                        ShareSheetBuilder tracker = new ShareSheetBuilder();
                        tracker.withPageSource(source -> {
                            source.setPageName(currentPageName);
                            return Unit.INSTANCE;
                        });
                        tracker.withMessageTarget(target -> {
                            target.setId(pushMessage.getMsgId());
                            target.setExtra(INSTANCE.toPayloadJson(pushMessage));
                            return Unit.INSTANCE;
                        });
                        tracker.withPage(page -> {
                            page.setPageInstance(PageInstance.inapp_push_message_page);
                            return Unit.INSTANCE;
                        });
                        tracker.withEvent(event -> {
                            event.setTargetType(TargetType2.message_target);
                            event.setAction(ActionType.click);
                            return Unit.INSTANCE;
                        });
                        tracker.track();
                        Routers.build(pushMessage.getLink()).open(context);
                    }
                });
                builder.setDragListener(new ViewDragListener() {

                    @Override
                    public final void onDrag(View view) {
                        // Dragging the banner away tracks a target_exit event and opens nothing.
                        ShareSheetBuilder tracker = new ShareSheetBuilder();
                        tracker.withPageSource(source -> {
                            source.setPageName(currentPageName);
                            return Unit.INSTANCE;
                        });
                        tracker.withMessageTarget(target -> {
                            target.setId(pushMessage.getMsgId());
                            target.setExtra(INSTANCE.toPayloadJson(pushMessage));
                            return Unit.INSTANCE;
                        });
                        tracker.withPage(page -> {
                            page.setPageInstance(PageInstance.inapp_push_message_page);
                            return Unit.INSTANCE;
                        });
                        tracker.withEvent(event -> {
                            event.setTargetType(TargetType2.message_target);
                            event.setAction(ActionType.target_exit);
                            return Unit.INSTANCE;
                        });
                        tracker.track();
                    }
                });
                if (pushMessage.getShowSecond() > 0) {
                    // showSecond is in seconds, while the builder takes milliseconds, e.g. 5
                    // becomes 5000. Zero or below keeps the builder's default time.
                    builder.setShowTime(pushMessage.getShowSecond() * 1000);
                }
                builder.build().show();
                // Category 5 switches to a daily limit only when the experiment is on; otherwise
                // it uses the same count-per-period rule as other categories.
                boolean dailyLimited = pushMessage.getBuzCategory() == 5 && ChatExperiments.INSTANCE.isDailyLimitEnabled();
                if (!dailyLimited && pushMessage.getMsgType() == 1) {
                    MsgConfigBean pushMsgConfigFromDisk = MsgConfigManager.INSTANCE.getPushMsgConfigFromDisk();
                    MsgConfigInAppPush inAppPush = pushMsgConfigFromDisk != null ? pushMsgConfigFromDisk.getInAppPush() : null;
                    // Without stored config the history keeps a single timestamp.
                    int permitNum = inAppPush != null ? inAppPush.getPermitNum() : 1;
                    StringBuilder sb = new StringBuilder();
                    sb.append("push_msg_category_");
                    sb.append(pushMessage.getBuzCategory());
                    sb.append("_last_ts_list");
                    String kvKey = sb.toString();
                    String string = KeyValueStore.getDefault().getString(kvKey, "");
                    ArrayList splitTimestamps = splitTimestamps(string);
                    // Keeps at most permitNum timestamps, dropping the oldest once full. For
                    // example, with permitNum 2 and stored "100,200", "100" is removed and now is
                    // appended, giving "200,now". isThrottled reads this list.
                    if (splitTimestamps.size() < permitNum) {
                        splitTimestamps.add(String.valueOf(System.currentTimeMillis()));
                    } else {
                        if (!splitTimestamps.isEmpty()) {
                            splitTimestamps.remove(0);
                        }
                        splitTimestamps.add(String.valueOf(System.currentTimeMillis()));
                    }
                    KeyValueStore.getDefault().putString(kvKey, joinTimestamps(splitTimestamps));
                }
                // Under the daily limit only the latest show time is kept. canShowAgain compares
                // against this single value.
                if (dailyLimited && pushMessage.getMsgType() == 1) {
                    String stored = KeyValueStore.getDefault().getString("push_msg_category_5_last_ts_list", "");
                    ArrayList timestamps = splitTimestamps(stored);
                    timestamps.clear();
                    timestamps.add(String.valueOf(System.currentTimeMillis()));
                    KeyValueStore.getDefault().putString("push_msg_category_5_last_ts_list", joinTimestamps(timestamps));
                }
                // The observer is looked up by the message's business tag, and nothing is notified
                // when none is registered.
                InAppPushObserver observer = InAppPushObserverRegistry.INSTANCE.getObserver(pushMessage.getBuzTag());
                if (observer != null) {
                    observer.observeInAppPushShowing(pushMessage.getMsgTitle(), pushMessage.getMsgContent(), pushMessage.getIcon(), pushMessage.getLink());
                }
                // Impression event, tracked once the banner has been shown.
                ShareSheetBuilder tracker = new ShareSheetBuilder();
                tracker.withPageSource(source -> {
                    source.setPageName(currentPageName);
                    return Unit.INSTANCE;
                });
                tracker.withMessageTarget(target -> {
                    target.setId(pushMessage.getMsgId());
                    target.setExtra(INSTANCE.toPayloadJson(pushMessage));
                    return Unit.INSTANCE;
                });
                tracker.withPage(page -> {
                    page.setPageInstance(PageInstance.inapp_push_message_page);
                    return Unit.INSTANCE;
                });
                tracker.withEvent(event -> {
                    event.setTargetType(TargetType2.message_target);
                    event.setAction(ActionType.impression);
                    return Unit.INSTANCE;
                });
                tracker.track();
                ((MsgServices) XhsApi.getApi(MsgServices.class))
                        .inAppPushExpose(pushMessage.getBuzTag(), pushMessage.getMsgId(), pushMessage.getBuzCategory())
                        .subscribeOn(ThreadManager.workerScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                        .subscribe(new Consumer<Object>() {

                            @Override
                            public final void accept(Object response) {
                            }
                        }, new Consumer<Throwable>() {

                            @Override
                            public final void accept(Throwable throwable) {
                                AppLogger.logThrowable(throwable);
                            }
                        });
            }
        }
    }

    /**
     * Flushes queued chat messages when a foreground page is reported. At most one of them is
     * shown and the rest are tracked as covered.
     */
    @SuppressLint({"CheckResult"})
    public final void setForeground(boolean foreground, String pageName) {
        // The first call is skipped; it only clears the flag once a foreground page is reported
        if (sSkipNext) {
            if (foreground) {
                sSkipNext = false;
            }
            return;
        }
        // The page name is kept only while in the foreground, so events tracked in the background
        // carry an empty page name.
        isForeground = foreground;
        currentPageName = isForeground ? pageName : "";
        if (isForeground && pendingMessages.size() > 0 && appContext != null && pendingMessages.size() > 0) {
            final Ref.ObjectRef<PushMessage> selected = new Ref.ObjectRef<>();
            // The newest queued message is the starting pick, and its category and priority stay
            // fixed as the reference for the whole loop.
            selected.element = pendingMessages.pollLast();
            PushMessage pushMessage = selected.element;
            int buzCategory = pushMessage != null ? pushMessage.getBuzCategory() : 0;
            int priority = pushMessage != null ? pushMessage.getPriority() : 0;
            // Walks from newer to older. An older message with the same category and a higher
            // priority than the newest one replaces the pick. Because the reference never changes,
            // the oldest such message wins. Every message not finally shown is tracked with
            // target_covered.
            while (pendingMessages.size() > 0) {
                PushMessage older = pendingMessages.pollLast();
                if (older.getBuzCategory() == buzCategory && older.getPriority() > priority) {
                    PushMessage replaced = selected.element;
                    if (replaced != null) {
                        trackMessageShow(replaced);
                    }
                    selected.element = older;
                } else {
                    trackMessageShow(older);
                }
            }
            // Display is delayed by 500 ms on a priority task, and appContext is read again when
            // the task runs.
            ThreadManager.scheduleRunnable(new PriorityTask("im_show", null, 2, null) {
                @Override
                public void execute() {
                    Context context = appContext;
                    if (context != null) {
                        INSTANCE.displayInAppPush(context, selected.element);
                    }
                }
            }, 500L);
            // Clears the queue after scheduling, which also discards anything added while the loop
            // ran.
            pendingMessages.clear();
        }
    }

    /**
     * With no current activity the push is allowed. Otherwise it is blocked by a listed class
     * name, a package name containing "capa", or the index activity when its tab state asks to
     * hide pushes.
     */
    public final boolean isInExcludedActivity() {
        Activity currentActivity = AppActivityLifecycleManager.INSTANCE.getCurrentActivity();
        if (currentActivity != null) {
            if (EXCLUDED_ACTIVITIES.contains(currentActivity.getClass().getSimpleName())) {
                return true;
            }
            Package pack = currentActivity.getClass().getPackage();
            if (pack != null) {
                String name = pack.getName();
                if (name != null && StringsKt.contains(name, "capa", false)) {
                    return true;
                }
            }
            if ((currentActivity instanceof IndexActivityV2) && IndexTabState.INSTANCE.shouldHideInAppPush()) {
                return true;
            }
        }
        return false;
    }

    // Checks the time passed since the last stored category 5 push against msgTime
    public final boolean canShowAgain(long msgTime) {
        // Reads the single timestamp written by the daily-limit branch of displayInAppPush; an
        // empty history always allows a show.
        String string = KeyValueStore.getDefault().getString("push_msg_category_5_last_ts_list", "");
        ArrayList splitTimestamps = splitTimestamps(string);
        if (splitTimestamps.isEmpty()) {
            return true;
        }
        // A message time equal to or earlier than the last show is rejected.
        long diff = msgTime - Long.parseLong((String) CollectionsKt.last(splitTimestamps));
        if (diff <= 0) {
            return false;
        }
        Calendar instance = Calendar.getInstance();
        // The difference is read as a date after the epoch in the default time zone. YEAR must
        // still be 1970, and DAY_OF_YEAR minus one counts the whole days elapsed. In UTC, a
        // difference of 30 hours gives one day, which is above the millisecond threshold, so it
        // returns true. A difference of 20 hours gives zero days and returns false. A difference
        // of two or more days returns true, and one of a year or more returns false.
        instance.setTime(new Date(diff));
        if (instance.get(1) - 1970 == 0) {
            if (instance.get(6) - 1 == 1) {
                if (instance.getTimeInMillis() > 43200000) {
                    return true;
                }
            }
            if (instance.get(6) - 1 > 1) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * A blank or empty string gives an empty mutable list. Otherwise the string is split on commas
     * without dropping empty parts, so "1,,2" yields three entries.
     */
    public final ArrayList<String> splitTimestamps(String str) {
        if (StringsKt.isBlank(str)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(StringsKt.split(str, new char[]{','}, false, 0));
    }

    /**
     * Throttling and queuing apply only to chat messages (type 1). Other types skip the limits and
     * are dropped only inside an excluded activity.
     */
    public final void dispatchInAppPush(Context context, PushMessage message) {
        if (message.getMsgType() == 1) {
            boolean dailyLimited = message.getBuzCategory() == 5 && ChatExperiments.INSTANCE.isDailyLimitEnabled();
            if (!dailyLimited && message.getMsgType() == 1 && isThrottled(message.getBuzCategory())) {
                return;
            }
            if (dailyLimited && message.getMsgType() == 1 && !canShowAgain(message.getMsgTime())) {
                return;
            }
            if (isForeground) {
                displayInAppPush(context, message);
                return;
            }
            // Queued messages wait here for the next foreground report from setForeground, which
            // shows at most one of them.
            pendingMessages.add(message);
            return;
        }
        if (!isInExcludedActivity()) {
            displayInAppPush(context, message);
        }
    }

    /**
     * Records that a queued message was never shown because another message replaced it.
     */
    public final void trackMessageShow(final PushMessage pushMessage) {
        ShareSheetBuilder tracker = new ShareSheetBuilder();
        tracker.withPageSource(source -> {
            source.setPageName(currentPageName);
            return Unit.INSTANCE;
        });
        tracker.withMessageTarget(target -> {
            target.setId(pushMessage.getMsgId());
            target.setExtra(INSTANCE.toPayloadJson(pushMessage));
            return Unit.INSTANCE;
        });
        tracker.withPage(page -> {
            page.setPageInstance(PageInstance.inapp_push_message_page);
            return Unit.INSTANCE;
        });
        tracker.withEvent(event -> {
            event.setTargetType(TargetType2.message_target);
            event.setAction(ActionType.target_covered);
            return Unit.INSTANCE;
        });
        tracker.track();
    }

    // True when the permitted number of pushes of this category was already shown within the configured period
    public final boolean isThrottled(int category) {
        // Same key format that displayInAppPush writes, so both use one history per category.
        StringBuilder sb = new StringBuilder();
        sb.append("push_msg_category_");
        sb.append(category);
        sb.append("_last_ts_list");
        String kvKey = sb.toString();
        MsgConfigBean pushMsgConfigFromDisk = MsgConfigManager.INSTANCE.getPushMsgConfigFromDisk();
        // Missing config, or a negative permitNum or period, turns throttling off.
        if (pushMsgConfigFromDisk != null) {
            MsgConfigInAppPush pushConfig = pushMsgConfigFromDisk.getInAppPush();
            if (pushConfig == null) {
                return false;
            }
            if (pushConfig.getPermitNum() < 0) {
                return false;
            }
            if (pushConfig.getPeriodMs() < 0) {
                return false;
            }
            String string = KeyValueStore.getDefault().getString(kvKey, "");
            ArrayList splitTimestamps = splitTimestamps(string);
            // Fewer stored shows than permitNum always allows another. A permitNum of 0 blocks as
            // soon as any timestamp exists. With an empty list it falls through and also returns
            // true.
            if (splitTimestamps.size() < pushConfig.getPermitNum()) {
                return false;
            }
            if (!splitTimestamps.isEmpty()) {
                if (pushConfig.getPermitNum() == 0) {
                    return true;
                }
                // Takes the last permitNum entries and checks the oldest of them. For example,
                // with permitNum 2, period 3,600,000, stored "1000,5000" and now 4,000,000, the
                // gap 3,999,000 exceeds the period, so the push is allowed.
                ArrayList arrayList = new ArrayList(splitTimestamps.subList(splitTimestamps.size() - pushConfig.getPermitNum(), splitTimestamps.size()));
                if (arrayList.size() > 0) {
                    try {
                        if (System.currentTimeMillis() - Long.parseLong((String) arrayList.get(0)) > pushConfig.getPeriodMs()) {
                            return false;
                        }
                        return true;
                    } catch (Exception unused) {
                        return false;
                    }
                }
            }
            return true;
        }
        // Without any stored config, no category is throttled.
        return false;
    }
}
