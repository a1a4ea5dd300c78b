/*
 * Runs the home screen's startup once the controller attaches: onAttach wires event subscriptions,
 * then runs one-off initialisation, permission and privacy checks and an idle preload. Drawer
 * state flows from the presenter's state subject into the back-press callback and a local
 * broadcast, while IndexEvent posts and openDrawerSubject both open the drawer. Activity lifecycle
 * events re-run the login check, widget guide and follow-tag request on resume, and trigger
 * community message detection on stop. Two long-link push channels feed the message manager and
 * the club store. At most one follow-tag request goes out per controller, and it opens a
 * half-window guide screen when the server sets the flag.
 */
package app.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.chatbase.bean.ClubBean;
import com.lorvodex.chatbase.bean.MessageClub;
import com.lorvodex.chatbase.manager.MsgDbManager;
import com.lorvodex.foundation.framework.v2.ControllerExtensionsKt;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.login.services.LoginServices;
import com.lorvodex.net.api.XhsApi;
import com.lorvodex.register.halfwindow.HalfWindowActivity;
import com.lorvodex.xhs.app.AppStartupTimeManager;
import com.lorvodex.xhs.app.AppThreadUtils;
import com.lorvodex.xhs.index.v2.IndexPresenter;
import com.lorvodex.xhs.notification.NotificationAuthorizationEvent;

import java.lang.reflect.Type;
import java.util.List;

import app.discover.launch.CapaEntry;
import app.discover.launch.CapaModule;
import app.index.builders.content.ContentHost;
import app.log.LogBusinessType;
import app.messages.AlphaSettings;
import app.messages.PermissionChecker2;
import app.messages.MessagesManager;
import app.notification3.AuthorizationTracker;
import app.privacy.DialogType;
import app.privacy.PrivacyContentTip;
import app.settings.AppSettings;
import app.log.AppLogger;
import core.appwidget.WidgetConfig;
import app.lifecycle.ActivityLifecycle;
import app.config.ConfigStore;
import app.config.ConfigStoreProvider;
import core.events.ActivityResultEvent;
import core.events.IndexEvent;
import core.events.PermissionEvent;
import core.login.entities.FollowTagConfig;
import core.login.permission.PermissionRequester;
import core.login.privacy.PrivacyInitializer;
import core.login.privacy.PrivacyStatus;
import app.common.privacy.PrivacyUtils;
import longlink.client.XyLonglink;
import core.longlink.push.PushMessage;
import app.module.BaseModuleFactory;
import app.module.ModuleLoader;
import core.preload.PreloadHelper;
import core.startup.StartupManager;
import core.startup.login.LoginChecker;
import core.startup.login.LoginScene;
import core.user.permission.PermissionTracker;
import app.account.AccountManager;
import app.eventbus.RxBus;
import app.ui.ObservableExtKt;
import app.push.dispatch.ThreadManager;
import app.search.widget.SearchWidgetManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class IndexController extends DeepLinkHandler<IndexPresenter, IndexController, IndexRouter, DeepLinkHandler2> implements ContentHost, IndexFeatureFlags {

    /**
     * Host activity; onAttach and most helpers dereference it, so it has to be assigned before the
     * controller attaches.
     */
    public XhsActivity activity;
    /**
     * Each Unit pushed here opens the drawer; bindDrawerEvents subscribes to it during onAttach,
     * so it must be non-null by then.
     */
    public PublishSubject<Unit> openDrawerSubject;
    /**
     * Null until onAttach creates it, which happens after bindDrawerEvents has subscribed, hence
     * the null check in the drawer-state subscriber.
     */
    public OnBackPressedCallback backPressedCallback;
    /**
     * Set when the first follow-tag request is sent and never cleared here, so every later call,
     * including each ON_RESUME, does nothing.
     */
    public boolean followTagRequested;
    /**
     * Registers this controller as the IndexFeatureFlags implementation, whose isFeatureEnabled
     * reports whether the drawer is open.
     */
    public final List<Pair<Class<IndexFeatureFlags>, IndexController>> serviceList = CollectionsKt.listOf(TuplesKt.to(IndexFeatureFlags.class, this));

    static {
        // Companion holds no members; this creates one and discards it.
        new Companion(null);
    }

    @Override
    public List<Pair<Class<IndexFeatureFlags>, IndexController>> getServiceList() {
        return serviceList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; only request code 233 with RESULT_OK posts an
        // ActivityResultEvent on RxBus.
        if (Activity.RESULT_OK != resultCode) return;
        switch (requestCode) {
            case 233:
                RxBus.INSTANCE.post(new ActivityResultEvent());
                break;
        }
    }

    @Override
    public void onAttach(Bundle savedViewState) {
        AppLogger.logInfo("APP_LAUNCH", "IndexController onAttach start");
        super.onAttach(savedViewState);
        // Any IndexEvent posted on RxBus opens the drawer via onEvent; AutoDispose ties the
        // subscription to this controller's scope.
        ObservableSubscribeProxy<IndexEvent> indexEvents = RxBus.INSTANCE.observe(IndexEvent.class)
                .as(AutoDispose.autoDisposable(this));
        ObservableExtKt.subscribeWithCrash(indexEvents, indexEvent -> {
            onEvent(indexEvent);
            return Unit.INSTANCE;
        });
        // Drawer events are bound before the back-press callback is created below, so drawer
        // states emitted that early cannot toggle it.
        bindDrawerEvents();
        initAppSettings();
        initExperiments();
        bindLifecycleEvents();
        subscribePushMessages();
        initIdleTasks();
        checkStartupPermission();
        initStartupTask();
        // First follow-tag request, with refresh false; if the user is a guest now, the flag stays
        // unset and the next ON_RESUME retries with refresh true.
        requestFollowTagConfig(false);
        postNotificationAuthorization();
        AppLogger.logInfo("APP_LAUNCH", "IndexController onAttach end");
        checkPrivacyUpdate();
        // The callback closes the drawer only when the presenter reports it open; bindDrawerEvents
        // enables it while the drawer is open and disables it when closed.
        backPressedCallback = ControllerExtensionsKt.addOnBackPressedCallback(this, activity, false, () -> {
            if (getPresenter().isDrawerOpen()) {
                getPresenter().closeDrawer();
            }
            return Unit.INSTANCE;
        });
        AppThreadUtils.postIdle(new Runnable() {
            @Override
            public void run() {
                PreloadHelper.INSTANCE.preload(getActivity());
            }
        });
    }

    public final void initIdleTasks() {
        AppThreadUtils.postIdle(InhouseDistributeTask.INSTANCE);
    }

    public final void bindLifecycleEvents() {
        ObservableSubscribeProxy<ActivityLifecycle.Event2> lifecycleEvents = activity.lifecycle()
                .as(AutoDispose.autoDisposable(this));
        ObservableExtKt.subscribeWithCrash(lifecycleEvents, lifecycleEvent -> {
            // Null events return early because a switch on a null enum throws
            // NullPointerException.
            if (lifecycleEvent == null) {
                return Unit.INSTANCE;
            }
            switch (lifecycleEvent) {
                case ON_RESUME:
                    // Only a true result from the login check stops the bind-phone time counting
                    // in AppStartupTimeManager.
                    if (new LoginChecker(EmptyAction.INSTANCE, LoginScene.HOME, null, 4, null).check(getActivity())) {
                        AppStartupTimeManager.INSTANCE.setIsCountInBindPhone(false);
                    }
                    // Both run on every resume; the follow-tag request is a no-op once
                    // followTagRequested is set.
                    startAppGuide();
                    requestFollowTagConfig(true);
                    break;
                case ON_STOP:
                    // Each stop of the activity triggers community message detection.
                    MessagesManager.getInstance().detectCommunityMessages();
                    break;
                default:
                    break;
            }
            return Unit.INSTANCE;
        });
    }

    public final OnBackPressedCallback getBackPressedCallback() {
        return backPressedCallback;
    }

    public final void initAppSettings() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Runs on every attach, so the count grows once per controller attach.
        AppSettings.incrementStartTimeCount();
        StartupManager.checkAndInit$default(StartupManager.INSTANCE, activity, false, 2, null);
    }

    public final void initExperiments() {
        // The post module is registered at start-up through its entry, CapaEntry, whose module is
        // the CapaModule.
        CapaModule capaModule = (CapaModule) ModuleLoader.get(CapaEntry.class).getModule();
        capaModule.initExp();
        PrivacyInitializer.init();
    }

    public final void subscribePushMessages() {
        AppLogger.logInfo("IndexController", "注册MsgDetect业务");
        // message_center pushes are subscribed on the io scheduler and delivered on the main
        // thread to PushMessageCenterHandler; errors go to logError.
        Observable<PushMessage> pushMessageCenter = XyLonglink.INSTANCE
                .subscribePush("message_center")
                .subscribeOn(ThreadManager.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread());
        Function1<Throwable, Unit> logError = throwable -> {
            AppLogger.logThrowable(throwable);
            return Unit.INSTANCE;
        };
        ObservableExtKt.subscribeWithProvider(pushMessageCenter, this, PushMessageCenterHandler.INSTANCE, logError);
        // club pushes with blank payloads are dropped before PushClubMapper parses them, so the
        // mapper never sees an empty string; the parsed MessageClub is observed on the main
        // thread.
        Observable<MessageClub> pushClub = XyLonglink.INSTANCE
                .subscribePush("club")
                .filter(NonBlankPushFilter.INSTANCE)
                .subscribeOn(ThreadManager.ioWorkerScheduler())
                .map(PushClubMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithProvider(pushClub, this, new Function1<MessageClub, Unit>() {
            @Override
            public Unit invoke(MessageClub it) {
                // When the push flags a club API update, the full list is reloaded from loadClubs2
                // and saved by ClubListConsumer; otherwise the action items carried in the push
                // itself are saved.
                if (it.getClubApiUpdate()) {
                    MessagesManager messagesManager = MessagesManager.getInstance();
                    Observable<List<ClubBean>> clubListObservable = messagesManager.loadClubs2()
                            .subscribeOn(ThreadManager.ioWorkerScheduler())
                            .observeOn(AndroidSchedulers.mainThread());
                    ObservableExtKt.subscribeWithCrash(clubListObservable, IndexController.this, ClubListConsumer.INSTANCE);
                } else {
                    MsgDbManager companion = MsgDbManager.Companion.getInstance();
                    // A null MsgDbManager instance drops the items, as in ClubListConsumer.
                    if (companion != null) companion.saveClubs(it.getClubActionItems());
                }
                return Unit.INSTANCE;
            }
        }, logError);
    }

    public final void checkStartupPermission() {
        // Both conditions are needed to skip the prompt; the skip path posts the same tracking and
        // PermissionEvent that PermissionEventAction performs as the requester's callback.
        if (StartupManager.INSTANCE.shouldSkipPermission() && PrivacyStatus.INSTANCE.isAgreed()) {
            PermissionTracker.INSTANCE.trackPermission();
            RxBus.INSTANCE.post(new PermissionEvent());
        } else {
            PermissionRequester requester = new PermissionRequester(activity);
            // A true return stops counting permission time in the startup timing.
            boolean hasPermission = requester.request(PermissionEventAction.INSTANCE);
            if (hasPermission) {
                AppStartupTimeManager.INSTANCE.setIsCountInPermission(false);
            }
        }
    }

    public final void initStartupTask() {
        PermissionChecker2.INSTANCE.reportTrack(activity);
    }

    public final void onEvent(IndexEvent event) {
        // The event's contents are not read; any IndexEvent opens the drawer.
        getPresenter().openDrawer();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        // Forwards both gaining and losing focus; the flag goes to the cold-start timer
        // unfiltered.
        AppStartupTimeManager.INSTANCE.logColdStartTime(activity, hasFocus);
    }

    @Override
    public void setCurrentTab(int position) {
        // Tabs 0 and 2 pass 1 to lockDrawer and every other position passes 0; for example
        // position 1 gives lockDrawer(0).
        if (position == 0 || position == 2) {
            getPresenter().lockDrawer(1);
        } else {
            getPresenter().lockDrawer(0);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean isFeatureEnabled() {
        return getPresenter().isDrawerOpen();
    }

    public final void bindDrawerEvents() {
        getPresenter().bindDrawerListener();
        ObservableSubscribeProxy<Boolean> drawerStates = getPresenter().getDrawerStateSubject()
                .as(AutoDispose.autoDisposable(this));
        ObservableExtKt.subscribeWithCrash(drawerStates, isOpen -> {
            // Each drawer state both toggles the back-press callback and is broadcast through
            // sendDrawerStatus, with true meaning open.
            OnBackPressedCallback backPressedCallback = getBackPressedCallback();
            if (backPressedCallback != null) backPressedCallback.setEnabled(isOpen);
            sendDrawerStatus(isOpen);
            return Unit.INSTANCE;
        });
        ObservableSubscribeProxy<Unit> openDrawerEvents = openDrawerSubject.as(AutoDispose.autoDisposable(this));
        // Second route to opening the drawer, alongside IndexEvent posts on RxBus.
        ObservableExtKt.subscribeWithCrash(openDrawerEvents, unit -> {
            getPresenter().openDrawer();
            return Unit.INSTANCE;
        });
    }

    public final void requestFollowTagConfig(boolean refresh) {
        // Guests are skipped without setting the flag, so a call after login can still send the
        // request; the flag is set before the request so overlapping calls do not repeat it.
        if (!followTagRequested && !AccountManager.isGuest()) {
            followTagRequested = true;
            // refresh is sent as the string "true" or "false"; only configs with showTagGuide true
            // pass FollowTagGuideFilter and reach startOlderUserActivity on the main thread.
            Observable<FollowTagConfig> followTagConfig = ((LoginServices) XhsApi.Companion.getJarvisApi(LoginServices.class)).getFollowTagConfig(String.valueOf(refresh))
                    .filter(FollowTagGuideFilter.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());
            Function1<Throwable, Unit> logError = throwable -> {
                AppLogger.logThrowable(throwable);
                return Unit.INSTANCE;
            };
            ObservableExtKt.subscribeWithProvider(followTagConfig, this, new StartOlderUserAction(this), logError);
        }
    }

    public final void startAppGuide() {
        // Does nothing unless the notification-widgets alpha setting is on.
        if (!AlphaSettings.INSTANCE.isNotificationWidgets()) return;
        Context applicationContext = activity.getApplicationContext();
        SearchWidgetManager.showWidget(applicationContext, WidgetConfig.getDefaultWidgetType(), false);
    }

    public final void startOlderUserActivity(FollowTagConfig data) {
        // Forwards the config's close position and least-chosen value to the half-window screen.
        HalfWindowActivity.Companion.start(activity, data.getExpClosePosition(), data.getExpLeastChosen());
    }

    public final void sendDrawerStatus(boolean isOpen) {
        // LocalBroadcastManager delivers only within this process; receivers read the boolean
        // extra arg_drawer_status.
        Intent intent = new Intent("com.lorvodex.xhs.index.drawer.status.changed.action");
        intent.putExtra("arg_drawer_status", isOpen);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    public final void postNotificationAuthorization() {
        // Tells the authorization tracker that the home screen appeared, tagged trigger_type_home.
        AuthorizationTracker.INSTANCE.getSubject().onNext(new NotificationAuthorizationEvent("trigger_type_home", null, 2, null));
    }

    public final void checkPrivacyUpdate() {
        ConfigStore configStore = ConfigStoreProvider.get();
        Type type = new PrivacyUpdateTypeToken().getType();
        // The tip is parsed as PrivacyContentTip through PrivacyUpdateTypeToken; a null result is
        // handled by the check below.
        PrivacyContentTip privacyContentTip = (PrivacyContentTip) configStore.getObject("all_privacy_update_tip", type, null);
        // A missing tip, an empty title, version 0 or an empty paragraph each count as no usable
        // update, so the method logs and returns.
        if (privacyContentTip == null || privacyContentTip.getPrivacyTipTitle().length() == 0 || privacyContentTip.getPrivacyVersion() == 0 || privacyContentTip.getPrivacyParagraph().length() == 0) {
            AppLogger.logBusinessMessage(LogBusinessType.GROWTH_LOG, "第一种case：配置中心没有隐私更新提示内容或者隐私内容无效", true);
            return;
        }
        PrivacyUtils privacyUtils = PrivacyUtils.INSTANCE;
        int grantedCode = privacyUtils.getGrantedVersionCode(activity);
        AppLogger.logBusinessMessage(LogBusinessType.GROWTH_LOG, "currentGrantedPrivacyVersionCode = " + grantedCode, true);
        // The comparison is strictly greater: tip version 5 with granted code 4 shows the dialog,
        // while granted code 5 or 6 does not.
        if (privacyContentTip.getPrivacyVersion() > grantedCode) {
            // Subscribed before the dialog is shown because a PublishSubject does not replay, so
            // an emission from the dialog would otherwise be missed; each emission dismisses the
            // dialog.
            PublishSubject<Unit> subject = PublishSubject.create();
            ObservableExtKt.subscribeWithCrash(subject, this, unit -> {
                IndexRouter linker = getLinker();
                if (linker != null) {
                    linker.dismissPrivacyPolicyDialog();
                }
                return Unit.INSTANCE;
            });
            // With a null router no dialog appears, but the second-case log line below is still
            // written.
            IndexRouter router = getLinker();
            if (router != null) router.showPrivacyPolicyDialog(DialogType.DIALOG_TIP, subject);
            AppLogger.logBusinessMessage(LogBusinessType.GROWTH_LOG, "第二种case：配置中心的隐私协议更新版本号大于当前授权过的隐私协议的版本号，需要重新弹更新逻辑", true);
        }
    }

    @Override
    public Intent getLaunchIntent() {
        // Returns the host activity's current intent, so a later setIntent on the activity changes
        // what this reports.
        Intent intent = activity.getIntent();
        return intent;
    }

    public final XhsActivity getActivity() {
        return activity;
    }

    /**
     * Bound Kotlin function reference to startOlderUserActivity on the controller given to the
     * constructor; the name, owner and signature methods describe that target for Kotlin
     * reflection.
     */
    private static final class StartOlderUserAction extends FunctionReference implements Function1 {

        StartOlderUserAction(IndexController indexController) {
            super(1, indexController);
        }

        @Override
        public final String getName() {
            return "startOlderUserActivity";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(IndexController.class);
        }

        @Override
        public final String getSignature() {
            return "startOlderUserActivity(Lcom/lorvodex/login/entities/FollowTagConfig;)V";
        }

        @Override
        public Object invoke(Object p1) {
            onFollowTagConfig((FollowTagConfig) p1);
            return Unit.INSTANCE;
        }

        /**
         * receiver holds the controller passed to super, so the cast recovers it.
         */
        public final void onFollowTagConfig(FollowTagConfig p1) {
            ((IndexController) receiver).startOlderUserActivity(p1);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
