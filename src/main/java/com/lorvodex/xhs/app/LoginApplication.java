/*
 * Wires login and account state into the rest of the app. onCreate subscribes to login events and
 * then to account status. A login success routes the user to a pending deep link or to the index
 * page. Account status changes refresh the long link, trickle push, message counts and config.
 * onAsynCreate preloads images on background tasks only while nobody is logged in.
 */
package com.lorvodex.xhs.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.pages.IndexPage;
import com.lorvodex.pages.Page;
import com.lorvodex.pages.PageExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import app.core.account.manager.AccountManager2;
import lib.core.account.DeepLinkCache;
import lib.core.account.entities.UserInfo2;
import app.messages.MessageManager;
import app.messages.MessageRedDotEvent;
import app.config.ConfigStoreProvider;
import lib.core.floating.FloatingConfig;
import lib.core.infra.common.ImagePreloader;
import app.lifecycle.AppLaunchHook;
import lib.core.login.FloatingCallback;
import lib.core.login.LoginManager;
import lib.core.login.event.LoginEvent;
import lib.core.login.event.LoginSuccessEvent;
import lib.core.login.privacy.FloatingWindow;
import core.login.privacy.PrivacyStatus;
import core.login.privacy.PrivacyUtils;
import lib.core.login.tips.LoginTips;
import longlink.client.LonglinkClient;
import lib.core.message.MessageCenter;
import com.lorvodex.teenager.TeenagerModeState;
import app.push.dispatch.ThreadManager;
import app.task.priority.PriorityTask;
import app.analytics.Analytics;
import lib.core.trickle.TrickleManager;
import app.messages.PermissionChecker2;
import app.trickle.packet.TricklePacketPushManager;
import app.net.error.ErrorRouter;
import app.log.AppLogger;
import app.settings.AppSettings;
import app.search.widget.SearchWidgetManager;

/**
 * 帐号组件
 */
public final class LoginApplication extends AppLaunchHook {
    public static final LoginApplication INSTANCE = new LoginApplication();

    //帐号状态管理
    @SuppressWarnings("unchecked")
    private final void initAccount(final Application application) {
        Observable<Integer> statusObservable = AccountManager2.INSTANCE.observeStatus();
        Object subscribeProxy = statusObservable.as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        ((ObservableSubscribeProxy<Integer>) subscribeProxy).subscribe(new Consumer<Integer>() {

            @Override
            public void accept(Integer integer) {
                String tag = getTAG();
                StringBuilder sb = new StringBuilder();
                sb.append("accountStatus = ");
                sb.append(integer);
                AppLogger.log(tag, sb.toString());
                if (integer != null) {
                    if (integer.intValue() == 2) {
                        updateStatusWhenLoginStatusChange(application, integer);
                    } else if (integer.intValue() == 1) {
                        setLoginAndRegisterConfig(application, integer);
                        // For status 1, login tips are marked as shown when the user already
                        // exists and the start count is below 1, for example a count of 0.
                        if (AccountManager2.INSTANCE.getUserInfo()
                                .getUserExist() && AppSettings.getStartTimeCount() < 1) {
                            LoginTips.INSTANCE.setShown(true);
                        }
                    } else if (integer.intValue() == 0) {
                        setLoginAndRegisterConfig(application, integer);
                    } else if (integer.intValue() == 3) {
                        // Status 3 refreshes the message center with mode 2, stops the search
                        // widget passing false and resets privacy state.
                        MessageCenter.INSTANCE.refresh(application, 2);
                        SearchWidgetManager.stopWidget(application, false);
                        PrivacyUtils.INSTANCE.reset(application);
                    }
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable it) {
                // Stream errors are only logged. There is no retry.
                AppLogger.log(it);
            }
        });
    }

    //登录事件,全局
    @SuppressWarnings("unchecked")
    private final void initLogin(final Application application) {
        LoginManager loginManager = LoginManager.INSTANCE;
        Observable<LoginEvent> loginObservable = loginManager.observeLogin();
        Object subscribeProxy = loginObservable.as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        ((ObservableSubscribeProxy<LoginEvent>) subscribeProxy).subscribe(new Consumer<LoginEvent>() {

            @Override
            public void accept(LoginEvent event) {
                if (event instanceof LoginSuccessEvent) {
                    // The current activity is preferred for navigation. When there is none, the
                    // application context is used, and the finishAffinity step below is then
                    // skipped because that context is not an Activity.
                    Context currentActivity = AppActivityLifecycleManager.INSTANCE.getCurrentActivity();
                    if (currentActivity == null) {
                        currentActivity = application;
                    }
                    // A non-empty pending deep link wins and is cleared after it opens, so the
                    // next login does not open it again. Otherwise the index page opens with its
                    // fields packed into the bundle.
                    if ((DeepLinkCache.INSTANCE.getPendingUrl().length() > 0)) {
                        Routers.build(DeepLinkCache.INSTANCE.getPendingUrl())
                                .open(currentActivity);
                        DeepLinkCache.INSTANCE.clear();
                    } else {
                        Page page = new IndexPage(-1, false, 2, null);
                        Routers.build(page.getUrl())
                                .with(PageExtensionsKt.toBundle(page))
                                .open(currentActivity);
                    }

                    // 未同意隐私协议时展示浮窗
                    if (!PrivacyStatus.INSTANCE.isAgreed()) {
                        FloatingWindow.INSTANCE.show();
                    }

                    //关闭登录页面
                    if (((LoginSuccessEvent) event).isFinishAffinity() && currentActivity instanceof Activity) {
                        try {
                            ((Activity) currentActivity).finishAffinity();
                        } catch (IllegalStateException e) {
                            AppLogger.log(e);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable it) {
                AppLogger.log(it);
            }
        });

        // LoginManager receives an ErrorRouter bound to the application and a callback that reads
        // the floating switch from FloatingConfig each time it is asked.
        LoginManager.INSTANCE.init(application, new ErrorRouter(application), new FloatingCallback() {

            @Override
            public boolean isFloatingShow() {
                return FloatingConfig.INSTANCE.isFloatingEnabled();
            }
        });
    }

    /**
     * Records a "login" analytics event and asks the config store to reload. This lets reload
     * callbacks registered on the store run again, such as the prefetch refresh in
     * ConfigCenterApplication.
     */
    private final void loadExperimentsAndConfig() {
        Analytics.track("login");
        ConfigStoreProvider.getStore()
                .reload();
    }

    /**
     * Runs the shared status update, syncs teenager mode with the logged-in flag, then refreshes
     * the message center with the current unread count. The count is null when MessageManager or
     * its red dot is missing.
     */
    final void setLoginAndRegisterConfig(final Application application, final int accountStatus) {
        updateStatusWhenLoginStatusChange(application, accountStatus);
        TeenagerModeState.updateState(AccountManager2.INSTANCE.isLoggedIn());
        MessageCenter messageCenter = MessageCenter.INSTANCE;
        MessageManager messageManager = MessageManager.Companion.getInstance();
        Integer count = null;
        if (messageManager != null) {
            MessageRedDotEvent event = messageManager.getCurrentRedDot();
            if (event != null) {
                count = event.getUnreadCount();
            }
        }
        messageCenter.refresh(application, count);
    }

    //初始化：登录成功或者注销登录,以下事件相同
    final void updateStatusWhenLoginStatusChange(final Application application,
            final int accountStatus) {
        LonglinkClient.INSTANCE.updateAccountInfo(LonglinkApplication.INSTANCE.createAccountInfo(
                ((UserInfo2) AccountManager2.INSTANCE.getUserInfo()).getUserid(),
                AccountManager2.INSTANCE.getUserInfo().getSessionId()),
                LonglinkApplication.INSTANCE.createDeviceInfo());
        StringBuilder builder = new StringBuilder();
        builder.append("login in uid:");
        builder.append(((UserInfo2) AccountManager2.INSTANCE.getUserInfo()).getUserid());
        builder.append(", sid:");
        builder.append(AccountManager2.INSTANCE.getUserInfo().getSessionId());
        AppLogger.log("TrickleLinking", builder.toString());
        TrickleManager.start(application, true);
        PermissionChecker2.INSTANCE.checkNotification(application);
        loadExperimentsAndConfig();
        TricklePacketPushManager.instance.start(application);
    }

    @Override public void onAsynCreate(Application app) {
        // Preloading runs only for logged-out sessions. Both tasks go through
        // ThreadManager.executeImmediate with priority 2 and preload images by resource URI.
        if (!AccountManager2.INSTANCE.isLoggedIn()) {
            ThreadManager.executeImmediate(new PriorityTask("lg_pre", null, 2, null) {

                @Override
                public void execute() {
                    ImagePreloader.INSTANCE.preload("res:///2131233657");
                }
            });
            ThreadManager.executeImmediate(new PriorityTask("lg_pre_exp", null, 2, null) {

                @Override
                public void execute() {
                    ImagePreloader.INSTANCE.preload("res:///2131233687");
                    ImagePreloader.INSTANCE.preload("res:///2131233691");
                    ImagePreloader.INSTANCE.preload("res:///2131233692");
                    ImagePreloader.INSTANCE.preload("res:///2131233693");
                    ImagePreloader.INSTANCE.preload("res:///2131233694");
                    ImagePreloader.INSTANCE.preload("res:///2131233695");
                    ImagePreloader.INSTANCE.preload("res:///2131233696");
                    ImagePreloader.INSTANCE.preload("res:///2131233697");
                    ImagePreloader.INSTANCE.preload("res:///2131233698");
                    ImagePreloader.INSTANCE.preload("res:///2131233688");
                    ImagePreloader.INSTANCE.preload("res:///2131233689");
                    ImagePreloader.INSTANCE.preload("res:///2131233690");
                }
            });
        }
    }

    @Override
    public void onCreate(final Application app) {
        // initLogin also calls LoginManager.init, so the manager is initialised before the account
        // status subscription is made.
        initLogin(app);
        initAccount(app);
    }
}
