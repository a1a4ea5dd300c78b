/*
 * Subscribes at launch to three event streams: share operations, share results and common model
 * events. Each stream is subscribed on the IO scheduler and observed on the main thread, and it is
 * bound to AutoDispose's UNBOUND scope, so nothing disposes it automatically. Share operations go
 * to a new ShareOperatePresenter. Share results, note likes and note collects can trigger the
 * notification authorization guide, but only while AppConfig is enabled. The Logger must be
 * initialised before its observables are read.
 */
package com.lorvodex.xhs.app;

import android.app.Application;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.xhs.notification.NotificationAuthorizationEvent;

import app.account.AppConfig;
import app.notification3.AuthorizationTracker;
import app.common.model.CommonModelApplication;
import app.common.model.CommonModelEvent;
import app.lifecycle.AppLaunchHook;
import app.notification.guide.NotificationAuthorizationGuide;
import app.push.dispatch.ThreadManager;
import app.share.Logger;
import app.share.event.ShareOperateEvent;
import app.share.event.ShareResultEvent;
import app.log.AppLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ShareApplication extends AppLaunchHook {
    public static final ShareApplication INSTANCE = new ShareApplication();

    public void onCreate(final Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        // Initialised first because the next lines read its observables.
        Logger.INSTANCE.init(app, 2131233350);
        Observable shareOperateObservable = Logger.INSTANCE.getShareOperateObservable().subscribeOn(ThreadManager.ioScheduler()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(shareOperateObservable, "ShareApplicationHolder.g…dSchedulers.mainThread())");
        // UNBOUND means AutoDispose never disposes this subscription, so it stays for the life of
        // the process unless the stream ends.
        ScopeProvider shareOperateScope = ScopeProvider.UNBOUND;
        Intrinsics.checkExpressionValueIsNotNull(shareOperateScope, "ScopeProvider.UNBOUND");
        Object shareOperateProxy = shareOperateObservable.as(AutoDispose.autoDisposable(shareOperateScope));
        Intrinsics.checkExpressionValueIsNotNull(shareOperateProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) shareOperateProxy).subscribe(new Consumer<ShareOperateEvent>() {
            @Override
            public final void accept(ShareOperateEvent shareOperateEvent) {
                Intrinsics.checkExpressionValueIsNotNull(shareOperateEvent, "shareOperateEvent");
                // A new presenter is created for each event.
                new ShareOperatePresenter(shareOperateEvent).handleShareNoteOperate();
            }
        }, new Consumer<Throwable>() {
            // An error ends this subscription under RxJava rules, and nothing is logged for it
            // here.
            @Override
            public final void accept(Throwable e) {
            }
        });
        Observable shareResultObservable = Logger.INSTANCE.shareResultObservable().subscribeOn(ThreadManager.ioScheduler()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(shareResultObservable, "ShareApplicationHolder.s…dSchedulers.mainThread())");
        ScopeProvider shareResultScope = ScopeProvider.UNBOUND;
        Intrinsics.checkExpressionValueIsNotNull(shareResultScope, "ScopeProvider.UNBOUND");
        Object shareResultProxy = shareResultObservable.as(AutoDispose.autoDisposable(shareResultScope));
        Intrinsics.checkExpressionValueIsNotNull(shareResultProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) shareResultProxy).subscribe(new Consumer<ShareResultEvent>() {
            @Override
            public final void accept(ShareResultEvent shareResultEvent) {
                // With AppConfig disabled, share results are ignored.
                if (!AppConfig.INSTANCE.isEnabled()) {
                    return;
                }
                // Any share result triggers the guide; the event's contents are not read.
                NotificationAuthorizationGuide.INSTANCE.trigger(app, "trigger_type_share");
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                // Logged only; the error still ends the stream, so later share results are no
                // longer received.
                AppLogger.logError(e);
            }
        });
        Observable commonObservable = CommonModelApplication.INSTANCE.getEventObservable().subscribeOn(ThreadManager.ioScheduler()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(commonObservable, "CommonModelApplication.g…dSchedulers.mainThread())");
        ScopeProvider commonScope = ScopeProvider.UNBOUND;
        Intrinsics.checkExpressionValueIsNotNull(commonScope, "ScopeProvider.UNBOUND");
        Object commonProxy = commonObservable.as(AutoDispose.autoDisposable(commonScope));
        Intrinsics.checkExpressionValueIsNotNull(commonProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) commonProxy).subscribe(new Consumer<CommonModelEvent>() {
            @Override
            public final void accept(CommonModelEvent event) {
                // Null events and disabled config both fall through without doing anything.
                if (event != null) {
                    if (!AppConfig.INSTANCE.isEnabled()) {
                        return;
                    }
                    // A like both triggers the guide and pushes a like-note event to the
                    // authorization tracker's subject, while a collect only triggers the guide; an
                    // action matches at most one of these two branches.
                    if (Intrinsics.areEqual((Object) event.getAction(), (Object) "LIKE_NOTE")) {
                        NotificationAuthorizationGuide.INSTANCE.trigger(app, "trigger_type_like");
                        // Kotlin default-argument constructor
                        AuthorizationTracker.INSTANCE.getSubject().onNext(new NotificationAuthorizationEvent("trigger_type_like_note", null, 2, null));
                    }
                    if (Intrinsics.areEqual((Object) event.getAction(), (Object) "COLLECT_NOTE_TO_BOARD")) {
                        NotificationAuthorizationGuide.INSTANCE.trigger(app, "trigger_type_collect");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                AppLogger.logError(e);
            }
        });
    }
}
