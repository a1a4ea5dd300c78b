/*
 * Turns app events into notification-permission checks. Sources include the authorization subject,
 * follow events on RxBus, the Alioth status stream, four named ServiceLocator events and the
 * collect listener. Each ends in trackNotificationTrigger with a trigger type, which builds a
 * NotificationAuthorization and calls checkNotificationPermission. init must run first because it
 * stores the Application, and trigger tracking without it throws. register attaches the bus,
 * Alioth, named-event and collect sources, and unregister detaches them. The two streams set up in
 * init stay subscribed, and the message red-dot one reports to PushTracker instead of checking
 * permission.
 */
package app.notification3;

import android.app.Application;

import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.matrix.followfeed.widgets.CollectSuccessTipView;
import com.lorvodex.xhs.notification.NotificationAuthorizationEvent;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import app.alioth.AliothStatusSource;
import lib.core.comm.bus.ServiceLocator;
import lib.core.comm.bus.observer.EventObserver;
import app.push.tracker.PushTracker;
import app.message.MessageManager;
import app.message.MessageRedDotEvent;
import app.follow.event.FollowChangedEvent;
import app.follow.event.FollowEvent;

import app.eventbus.BusSupport;
import app.eventbus.RxBus;
import app.push.dispatch.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * 通知事件处理器 - 监听业务事件并触发通知
 */
public final class NotificationEventHandler implements EventObserver {

    /**
     * Written only by init. trackNotificationTrigger requires it to be non-null.
     */
    public static Application appContext;
    /**
     * Bus subscription made by register. unregister disposes it but leaves the reference in place.
     */
    public static Disposable eventSubscription;
    /**
     * Set by observeAliothStatus. unregister disposes it and sets it back to null.
     */
    private static Disposable aliothSubscription;
    public static final NotificationEventHandler INSTANCE = new NotificationEventHandler();

    /**
     * 初始化 - 订阅授权状态和消息红点
     */
    public static void init(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "context");
        appContext = application;
        // Runs on every init, before any subscription, so the total counter is always removed at
        // startup and old trigger counters are removed when the session is expired.
        AuthorizationTracker.INSTANCE.resetExpiredSession();

        // subscribeOn the io scheduler and observeOn the main thread, so
        // AuthorizationEventConsumer and the permission check it starts run on the Android main
        // thread.
        Observable<NotificationAuthorizationEvent> authObservable =
                AuthorizationTracker.INSTANCE.getSubject()
                        .subscribeOn(ThreadManager.ioScheduler())
                        .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(authObservable, "NotificationAuthorizatio\u2026dSchedulers.mainThread())");
        ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
        Intrinsics.checkExpressionValueIsNotNull(scopeProvider, "ScopeProvider.UNBOUND");
        // Bound to ScopeProvider.UNBOUND, and the Disposable returned by subscribe is not kept. No
        // scope ends this subscription, and unregister does not reach it.
        Object autoDisposable = authObservable.as(AutoDispose.autoDisposable(scopeProvider));
        Intrinsics.checkExpressionValueIsNotNull(autoDisposable, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) autoDisposable).subscribe(
                AuthorizationEventConsumer.INSTANCE, EventErrorIgnorer.INSTANCE);

        // When getInstance returns null, the red-dot stream is skipped for this init without any
        // error.
        MessageManager manager = MessageManager.Companion.getInstance();
        if (manager != null) {
            Observable<MessageRedDotEvent> msgObservable = manager.getMsgRedDotSubject()
                    .subscribeOn(ThreadManager.ioScheduler())
                    .observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkExpressionValueIsNotNull(msgObservable, "msgRedDotSubject\n       \u2026dSchedulers.mainThread())");
            ScopeProvider msgScopeProvider = ScopeProvider.UNBOUND;
            Intrinsics.checkExpressionValueIsNotNull(msgScopeProvider, "ScopeProvider.UNBOUND");
            Object msgAutoDisposable = msgObservable.as(AutoDispose.autoDisposable(msgScopeProvider));
            Intrinsics.checkExpressionValueIsNotNull(msgAutoDisposable, "this.`as`(AutoDispose.autoDisposable(provider))");
            ((ObservableSubscribeProxy) msgAutoDisposable).subscribe(new Consumer<MessageRedDotEvent>() {
                @Override
                public final void accept(MessageRedDotEvent event) {
                    // Uses the Application passed to init, captured by this anonymous consumer,
                    // rather than the appContext field.
                    PushTracker.trackPushEvent(application, event.getTrackTag());
                }
            }, LocationErrorIgnorer.INSTANCE);
        }
    }

    /**
     * 注册事件监听
     */
    public static void register() {
        // Only this bus subscription is stored, and a second register overwrites it without
        // disposing the first. The Alioth subscription is held separately and ended by unregister.
        eventSubscription = RxBus.INSTANCE.observe(BusSupport.class)
                .subscribe(DispatchEventConsumer.INSTANCE, ProfileErrorIgnorer.INSTANCE);
        INSTANCE.observeAliothStatus();
        INSTANCE.registerNotificationEvents();
        // Replaces any collect listener already set on CollectSuccessTipView. unregister clears it
        // again.
        INSTANCE.registerCollectListener();
    }

    /**
     * 取消注册
     */
    public static void unregister() {
        // Disposing does not null the field, so calling unregister twice disposes the same
        // subscription twice.
        Disposable subscription = eventSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        Disposable alioth = aliothSubscription;
        if (alioth != null) {
            alioth.dispose();
            aliothSubscription = null;
        }
        // Undoes registerNotificationEvents and registerCollectListener, so named events and
        // collect taps stop reaching trackNotificationTrigger.
        ServiceLocator.unsubscribe(INSTANCE);
        CollectSuccessTipView.Companion.setCollectListener(null);
    }

    public final void registerCollectListener() {
        // Only one listener slot exists. Each registration replaces the previous listener, and
        // each collect event records a collect trigger.
        CollectSuccessTipView.Companion.setCollectListener(new CollectSuccessTipView.CollectListener() {
            @Override
            public void onEvent() {
                trackNotificationTrigger("trigger_type_collect");
            }
        });
    }

    /**
     * A new NotificationAuthorization is built for every trigger, so consecutive triggers share
     * nothing held by this method.
     */
    public final void trackNotificationTrigger(String triggerType) {
        Application application = appContext;
        if (application != null) {
            NotificationAuthorization authorization = new NotificationAuthorization(application,
                    new NotificationAuthorizationEvent(triggerType, null, 2, null));
            authorization.checkNotificationPermission();
        } else {
            // Reached when init has not stored an application. It throws an
            // UninitializedPropertyAccessException naming "context" instead of checking
            // permission.
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    /**
     * 事件分发 - 根据事件类型进行处理
     */
    public final void onEventDispatched(BusSupport event) {
        // Only the two follow event types are handled. Any other BusSupport event falls through
        // with no effect.
        if (event instanceof FollowChangedEvent) {
            onEvent((FollowChangedEvent) event);
        } else if (event instanceof FollowEvent) {
            onEvent((FollowEvent) event);
        }
    }

    public final void registerNotificationEvents() {
        // These four names are the ones onNotify switches on. Adding a name needs both a
        // subscription here and a matching case there.
        ServiceLocator.subscribe("event_name_comment_succeed", this);
        ServiceLocator.subscribe("event_name_msg_onclick", this);
        ServiceLocator.subscribe("event_name_other_msg_onclick", this);
        ServiceLocator.subscribe("event_open_notification", this);
    }

    /**
     * Bound to no scope, like the streams in init; the subscription is kept so that unregister
     * can dispose it.
     */
    public final void observeAliothStatus() {
        Observable<String> statusObservable =
                AliothStatusSource.getAliothStatusObservable()
                        .subscribeOn(ThreadManager.ioScheduler())
                        .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(statusObservable, "Alioth.getAliothStatusOb\u2026dSchedulers.mainThread())");
        ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
        Intrinsics.checkExpressionValueIsNotNull(scopeProvider, "ScopeProvider.UNBOUND");
        Object autoDisposable = statusObservable.as(AutoDispose.autoDisposable(scopeProvider));
        Intrinsics.checkExpressionValueIsNotNull(autoDisposable, "this.`as`(AutoDispose.autoDisposable(provider))");
        aliothSubscription = ((ObservableSubscribeProxy) autoDisposable).subscribe(
                FollowTriggerConsumer.INSTANCE, AliothErrorIgnorer.INSTANCE);
    }

    public final void onEvent(FollowEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only a follow, not an unfollow, records the trigger. FollowEvent exposes isFollow as a
        // method, while FollowChangedEvent exposes it as a field.
        if (event.isFollow()) {
            trackNotificationTrigger("trigger_type_follow");
        }
    }

    public final void onEvent(FollowChangedEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (event.isFollow) {
            trackNotificationTrigger("trigger_type_follow");
        }
    }

    @Override // EventObserver
    public void onNotify(Event event) {
        // A null event or a null name is ignored.
        if (event == null) {
            return;
        }
        String eventName = event.getName();
        if (eventName == null) {
            return;
        }
        // Branches on the name's hashCode, then confirms with equals, so a different name that
        // shares a hash records nothing. Unmatched names return silently. For example,
        // "event_name_comment_succeed" records "trigger_type_comment". A new case constant must
        // equal the new name's String.hashCode.
        switch (eventName.hashCode()) {
            case -1159758245:
                if (eventName.equals("event_open_notification")) {
                    trackNotificationTrigger("trigger_type_sticker_live_preview");
                    return;
                }
                return;
            case -990290020:
                if (eventName.equals("event_name_msg_onclick")) {
                    trackNotificationTrigger("trigger_type_msg");
                    return;
                }
                return;
            case -852980941:
                if (eventName.equals("event_name_comment_succeed")) {
                    trackNotificationTrigger("trigger_type_comment");
                    return;
                }
                return;
            case -563239891:
                if (eventName.equals("event_name_other_msg_onclick")) {
                    trackNotificationTrigger("trigger_type_other_msg");
                    return;
                }
                return;
            default:
                return;
        }
    }
}
