/*
 * Drives the side navigation drawer while it is attached. It wires each drawer entry's click
 * stream to a router destination, keeps the draft and message badges current, and shows or hides
 * the enterprise and creator entries from the signed-in user's authority flags. onAttach sets
 * everything up in one pass, and AutoDispose ties most Rx subscriptions to this controller. The
 * draft count is reloaded on a worker thread whenever the draft table is invalidated or the
 * account status reports 1. onDetach handles what the auto-dispose scope does not cover: it
 * unregisters the database observer and clears the two click-binding flags, so a later attach
 * binds those clicks again. The presenter supplies the click streams and badge setters, and the
 * lazily fetched tab service decides which tab name is reported with each entry.
 */
package com.lorvodex.xhs.index.v2.navigation;

import android.content.Intent;
import android.os.Bundle;

import androidx.room.InvalidationTracker;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.account.entities.UserInfo;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.entities.MessageSummary;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.matrix.v2.redscanner.scanner.QrCodeScannerActivityV2;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.app.AppThreadUtils;
import com.lorvodex.xhs.xhsstorage.SQLiteException;
import com.lorvodex.xhs.xhsstorage.XhsObserver;

import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.account.AccountManager;
import app.framework.BaseController;
import lib.platform.creator.config.links.CreatorLinks;
import lib.platform.events.tab.AnimItemEvent;
import app.discover.launch.CapaEntry;
import app.discover.launch.CapaModule;
import app.index.builders.navigation.LambdaConsumer;
import app.index.builders.navigation.NavigationPresenter;
import app.index.builders.navigation.NavigationRouter;
import app.index.builders.navigation.TabRegistry;
import app.index.tab.controller.TabIndexSource;
import app.messages.AlphaSettings;
import app.messages.MessagesManager;
import app.report.upload.ReportUploader;
import app.log.AppLogger;
import app.log.ErrorLogger;
import app.url.UrlHelper.HostConfig;
import app.url.UrlHelper.UrlBuilder;
import app.module.ModuleLoader;
import app.task.priority.PriorityTask;
import app.eventbus.RxBus;
import app.ui.ObservableExtKt;


/**
 * 汉堡菜单的controller
 */
public final class NavigationController extends BaseController<NavigationPresenter, NavigationController, NavigationRouter> {
    /**
     * Resolved through TabBarServiceFactory on first read and cached afterwards; NONE mode uses no
     * locking, so reads are expected from a single thread such as the main thread.
     */
    public final Lazy tabBarServiceDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, TabBarServiceFactory.INSTANCE);

    /**
     * Observer currently registered on the drafts database tracker, kept so it can be removed on
     * re-registration and in onDetach; it is null when none is registered.
     */
    public XhsObserver draftObserver;
    /**
     * Used for string lookup, routing and starting the scanner, so it must be set before attach
     * and before any click is delivered.
     */
    public XhsActivity activity;
    public AlphaSettings cacheStore;
    /**
     * Keeps the avatar clicks from being subscribed twice, since updateNavi runs on every account
     * update; reset in onDetach.
     */
    private boolean enterpriseClicksBound;
    /**
     * The same guard for the creator entry click subscription.
     */
    private boolean creatorClicksBound;

    public final XhsActivity getActivity() {
        return activity;
    }

    /**
     * Shows nothing itself: it resolves resId to text and passes it, with the current tab name, to
     * TabRegistry.registerTab. For example, a settings click while the mall tab is current passes
     * the settings string with mall_home.
     */
    public final void showToast(int resId) {
        TabRegistry.registerTab(activity.getString(resId), getCurrentTabName());
    }

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);

        //处理各种icon点击事件
        bindClickEvents();

        // The draft observer and the account-status subscription are set up before the initial
        // loadDraftCount, which then fills the badge once without waiting for an invalidation.
        registerDraftObserver();

        subscribeMessageBadges();

        //初始化草稿数量
        loadDraftCount();

        subscribeAccountUpdates();

        // Applies the current user's flags right away; later changes arrive through
        // subscribeAccountUpdates, and the bound flags keep this second path from subscribing the
        // clicks again.
        updateNavi(AccountManager.getUserInfo());

        // Bound to this controller's lifecycle, so the event subscription ends with the scope;
        // each event is forwarded to onEvent.
        Object subscribeProxy = RxBus.INSTANCE.observe(AnimItemEvent.class)
                .as(AutoDispose.autoDisposable(this));
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) subscribeProxy, new Function1<AnimItemEvent, Unit>() {
            @Override
            public Unit invoke(AnimItemEvent event) {
                NavigationController.this.onEvent(event);
                return Unit.INSTANCE;
            }
        });
    }

    public final void subscribeAccountUpdates() {
        // Every user-info emission is delivered on the main thread to updateNavi through the
        // UpdateNaviFunction adapter, because updateNavi changes presenter views.
        Observable observable = AccountManager.getUserInfoObservable()
                .observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithCrash(observable, this, (Function1) new UpdateNaviFunction(this));

    }

    /**
     * Function1 adapter that forwards its single argument to updateNavi on the receiver given to
     * the constructor. getName, getOwner and getSignature describe that target method for
     * reflection, and invoke returns Unit because the target returns nothing.
     */
    private static class UpdateNaviFunction extends FunctionReference implements Function1 {
        UpdateNaviFunction(NavigationController receiver) {
            super(1, receiver);
        }

        public final String getName() {
            return "updateNavi";
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(NavigationController.class);
        }

        public final String getSignature() {
            return "updateNavi(Lcom/lorvodex/account/entities/UserInfo;)V";
        }

        public Object invoke(Object p1) {
            ((NavigationController) receiver).updateNavi((UserInfo) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Requires a non-null userInfo with authority info, since both are read without checks.
     * Visibility is set on every call, but each click subscription is created at most once per
     * attach: the first call with a flag true binds it, and later calls only toggle visibility.
     */
    public final void updateNavi(final UserInfo userInfo) {
        if (userInfo.getAuthorityInfo().getBrandAccount()) {
            getPresenter().setEnterpriseCenterVisible(true);
            if (!enterpriseClicksBound) {
            enterpriseClicksBound = true;
            // Unlike the creator entry, this uses the three-argument subscribeWithCrash with this
            // controller passed in, rather than an explicit AutoDispose wrapper.
            ObservableExtKt.subscribeWithCrash(getPresenter().avatarClicks(), this, new Function1<Unit, Unit>() {
                @Override
                public Unit invoke(Unit unit) {
                    Routers.build("https://www.app.example/company/home?fullscreen=true")
                            .open(getActivity());
                    return Unit.INSTANCE;
                }
            });
            }
        } else {
            getPresenter().setEnterpriseCenterVisible(false);
        }

        if (userInfo.getAuthorityInfo().getShowCreator()) {
            getPresenter().setCreatorEntryVisible(true);
            if (!creatorClicksBound) {
            creatorClicksBound = true;
            // Auto-disposed with this controller; each click opens the creator center link taken
            // from CreatorLinks at that moment.
            Object subscribeProxy = getPresenter().creatorEntryClicks().as(AutoDispose.autoDisposable(this));
            ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) subscribeProxy, new Function1<Unit, Unit>() {
                @Override
                public Unit invoke(Unit unit) {
                    Routers.build(CreatorLinks.INSTANCE.getCreatorCenterUrl()).open(getActivity());
                    return Unit.INSTANCE;
                }
            });
            }

        } else {
            getPresenter().setCreatorEntryVisible(false);
        }
    }

    /**
     * Reports mall_home only when the tab service exists and its current index is 1; a missing
     * service or any other index, such as 0 or 2, yields me_tab.
     */
    public final String getCurrentTabName() {
        TabIndexSource tabIndex = getTabBarService();
        if (tabIndex != null && tabIndex.currentIndex() == 1) {
            return "mall_home";
        }
        return "me_tab";
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //注销监听
        if (draftObserver != null) {
            CapaModule capaService = (CapaModule) ModuleLoader.get(CapaEntry.class).getModule();
            InvalidationTracker tracker = capaService.getCapaDataBaseInvalidationTracker();
            if (tracker != null) {
                tracker.removeObserver(draftObserver);
            }
        }
        draftObserver = null;
        // Clearing the flags lets the next attach bind the enterprise and creator click handlers
        // again through updateNavi.
        enterpriseClicksBound = false;
        creatorClicksBound = false;
    }

    public final void onEvent(AnimItemEvent event) {
        // An empty animItem is ignored; any other value is passed to the presenter, which
        // navigates to that item.
        if(event.animItem.length() > 0) {
            getPresenter().navigateToItem(event.animItem);
        }
    }

    public final TabIndexSource getTabBarService() {
        return (TabIndexSource) this.tabBarServiceDelegate.getValue();
    }



    /**
     * Every entry follows the same pattern. It takes the presenter's click stream, observes it on
     * the main thread, binds it to this controller with AutoDispose, opens the destination, then
     * calls showToast with the entry's label resource. These subscriptions have no guard flag, so
     * calling this more than once per attach would open each destination once per call.
     */
    public final void bindClickEvents() {
        Observable observable = getPresenter().recommendFollowingClicks().observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                // Passes fixed index and source extras along with the route.
                Routers.build("xhsdiscover://recommend_follow_page")
                        .withInt("index", 0)
                        .withInt("source", 101)
                        .open(getActivity());
                showToast(R.string.drawer_recommend_following);
                return Unit.INSTANCE;
            }
        });

        observable = getPresenter().myDraftClicks().observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                // The source extra is a small JSON string that marks the drawer draft entry as the
                // origin.
                Routers.build("xhsdiscover://draft_list")
                        .withString("source", "{\"type\":\"hamburger_draft\"}")
                        .open(getActivity());
                showToast(R.string.drawer_drafts);
                return Unit.INSTANCE;
            }
        });

        observable = getPresenter().storeClicks().observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                Routers.build("xhsdiscover://store/homefeed").open(getActivity());
                showToast(R.string.drawer_store);
                return Unit.INSTANCE;
            }
        });

        observable = getPresenter().cartClicks().observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                // The link embeds HostConfig.host, so the cart page follows whatever host is
                // configured at click time.
                Routers.build("xhsdiscover://webview/" + HostConfig.host
                        + "/user/shopping_cart?isRN=true&rnName=shopping-cart&rnPath=user/shopping_cart").open(getActivity());
                showToast(R.string.drawer_shopping_cart);
                return Unit.INSTANCE;
            }
        });

        observable = getPresenter().ordersClicks().observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                // UrlBuilder.buildUrl turns the relative path into a full address before routing;
                // the coupon, wishlist, VIP and customer service entries use the same helper.
                Routers.build(UrlBuilder.buildUrl("/order/list?naviHidden=yes")).open(getActivity());
                showToast(R.string.drawer_orders);
                return Unit.INSTANCE;
            }
        });

        observable = getPresenter().couponClicks().observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                Routers.build(UrlBuilder.buildUrl("/activity/coupon/list")).open(getActivity());
                showToast(R.string.drawer_coupons);
                return Unit.INSTANCE;
            }
        });

        observable = getPresenter().wishlistClicks().observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                Routers.build(UrlBuilder.buildUrl("/user/wish_list")).open(getActivity());
                showToast(R.string.drawer_wishlist);
                return Unit.INSTANCE;
            }
        });

        observable = getPresenter().vipClicks().observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                Routers.build(UrlBuilder.buildUrl("/store/mc/landing?naviHidden=yes&fullscreen=yes")).open(getActivity());
                // Besides navigating, a VIP click calls ReportUploader.readBlackCardMessage before
                // the label is recorded.
                ReportUploader.readBlackCardMessage();
                showToast(R.string.drawer_vip);
                return Unit.INSTANCE;
            }
        });

        observable = getPresenter().walletClicks().observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                Routers.build("xhsdiscover://rn/wallet-rn/user/wallet").open(getActivity());
                showToast(R.string.drawer_wallet);
                return Unit.INSTANCE;
            }
        });

        observable = getPresenter().freeflowClicks().observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                Routers.build("xhsdiscover://extweb/https://pages.app.example/activity/wk_promotion")
                        .open(getActivity());
                showToast(R.string.drawer_free_data);
                return Unit.INSTANCE;
            }
        });

        observable = getPresenter().cusCenterClicks().observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                Routers.build(UrlBuilder.buildUrl("/cs/home")).open(getActivity());
                showToast(R.string.drawer_customer_service);
                return Unit.INSTANCE;
            }
        });

        observable = getPresenter().scannerClicks().observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                // The scanner is started with an explicit Intent on the activity instead of going
                // through the router.
                activity.startActivity(new Intent(activity, QrCodeScannerActivityV2.class));
                showToast(R.string.drawer_scanner);
                return Unit.INSTANCE;
            }
        });

        observable = getPresenter().settingsClicks().observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                Routers.build("xhsdiscover://settings").open(getActivity());
                showToast(R.string.drawer_settings);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Passes the store summary to the presenter; the message subscription calls this on the main
     * thread through UpdateNavItemBadgeFunction.
     */
    public final void updateNavItemBadge(final MessageSummary.Store cachedStore) {
        getPresenter().updateMessageBadges(cachedStore);
    }

    public final void loadDraftCount() {
        // Reads the count off the UI thread, then posts the presenter update back to the UI
        // thread. If the database throws SQLiteException, the error is logged and the badge is set
        // to 0; other exceptions are not caught here.
        AppThreadUtils.postOnWorker(new PriorityTask("loadDraftC") {
            @Override
            public void execute() {
                // IntRef is a mutable holder, so the inner Runnable can read the value assigned
                // inside the try block.
                final Ref.IntRef draftCount = new Ref.IntRef();
                draftCount.element = 0;

                try {
                    CapaModule capaService = (CapaModule) ModuleLoader.get(CapaEntry.class).getModule();
                    // Counts the drafts for the current user's id.
                    int count = capaService.getDraftCount(AccountManager.getUserInfo().getUserid());
                    draftCount.element = count;
                } catch (SQLiteException e) {
                    AppLogger.logThrowable(e);
                }
                AppThreadUtils.postOnUI(new Runnable() {
                    @Override
                    public final void run() {
                        getPresenter().updateDraftBadge(draftCount.element);
                    }
                });
            }
        });
    }

    public final void subscribeMessageBadges() {
        MessagesManager manager = MessagesManager.getInstance();
        // Store summaries from MessagesManager are delivered on the main thread to
        // updateNavItemBadge. Errors are only printed through ErrorPrintConsumer, and the
        // subscription ends with this controller's scope.
        Observable messageSubject = manager.getStoreSubject().observeOn(AndroidSchedulers.mainThread());

        Object subscribeProxy = messageSubject.as(AutoDispose.autoDisposable(this));

        ((ObservableSubscribeProxy) subscribeProxy).subscribe(new LambdaConsumer(new UpdateNavItemBadgeFunction(this)),
                ErrorPrintConsumer.INSTANCE);
    }

    /**
     * Inner adapter that calls updateNavItemBadge on the enclosing controller directly, not
     * through the receiver field; the name, owner and signature describe that method for
     * reflection.
     */
    private final class UpdateNavItemBadgeFunction extends FunctionReference implements Function1 {
        UpdateNavItemBadgeFunction(NavigationController receiver) {
            super(1, receiver);
        }

        public final String getName() {
            return "updateNavItemBadge";
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(NavigationController.class);
        }

        public final String getSignature() {
            return "updateNavItemBadge(Lcom/lorvodex/entities/MessageSummary$Store;)V";
        }

        public Object invoke(Object p1) {
            updateNavItemBadge((MessageSummary.Store) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Creates an observer for the note_draft table that reloads the draft count on each
     * invalidation. When the tracker is null, nothing is registered and draftObserver keeps its
     * old value.
     */
    public final void registerDraftObserver() {
        final String tableName = "note_draft";
        XhsObserver observer = new XhsObserver(tableName) {
            @Override
            public void onTablesInvalidated(Set<String> tables) {
                NavigationController.this.loadDraftCount();
            }
        };

        CapaModule capaService = (CapaModule) ModuleLoader.get(CapaEntry.class).getModule();
        InvalidationTracker tracker = capaService.getCapaDataBaseInvalidationTracker();

        if (tracker != null) {
            // Any previous observer is removed first, so repeated calls leave exactly one
            // registered and a single change does not trigger two reloads.
            if (draftObserver != null) {
                tracker.removeObserver(draftObserver);
            }
            tracker.addObserver(observer);
            draftObserver = observer;
        }

        // An account status of 1 triggers a draft reload, while null or any other value, such as 0
        // or 2, does nothing. Errors go to ErrorLogger.logError through LogErrorFunction, and the
        // subscription ends with this controller's scope.
        Object subscribeProxy = AccountManager.getAccountStatusObservable()
                .as(AutoDispose.autoDisposable(this));
        ((ObservableSubscribeProxy) subscribeProxy).subscribe(new Consumer<Integer>() {
            @Override
            public final void accept(Integer status) {
                if (status == null) {
                    return;
                }
                if (status.intValue() == 1) {
                    NavigationController.this.loadDraftCount();
                }
            }
        }, new LambdaConsumer(new LogErrorFunction(ErrorLogger.INSTANCE)));
    }

    static {
        // Builds a property reference for tabBarService that names its getter, and registers it
        // with Reflection.property1 as metadata for the lazily delegated property.
        PropertyReference1Impl tabBarServiceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NavigationController.class), "tabBarService", "getTabBarService()Lcom/lorvodex/xhs/index/v2/tabbar/TabBarService;");
        Reflection.property1(tabBarServiceProperty);
    }
}
