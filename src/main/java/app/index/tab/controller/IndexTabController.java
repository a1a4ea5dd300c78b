/*
 * Turns tab taps, post-button taps, deep-link indexes and in-app show requests into page switches,
 * tracking events and navigation for the main tab bar. Taps flow from the presenter through
 * bindTabClicks into onTabSelected. onTabSelected reports the page jump, posts a reselect event on
 * the bus, pushes the index to the page and overlay subjects, and records currentTab last. Tabs 2
 * and 3 and the post button are deferred through the shared StartupTaskQueue with weakly held
 * callbacks. currentTab starts at -1 and is read by reportPageJump, showIndexTab and the post
 * routes, so it must reflect the previous tab until a switch completes. onAttach wires every
 * subscription through AutoDispose scoped to this controller, and the injected fields must be set
 * before then.
 */
package app.index.tab.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.foundation.framework.v2.dialog.XhsDialog;
import com.lorvodex.matrix.explorefeed.widgets.UserTipClickGuideManager;
import com.lorvodex.matrix.noteguide.CapaNoteGuideManger;
import com.lorvodex.matrix.v2.trend.guide.TrendTipGuideDialog;
import com.lorvodex.xhs.app.AppThreadUtils;
import com.lorvodex.xhs.index.tabbar.TabBarConfig;
import com.lorvodex.xhs.index.tabbar.TabBarConfigTab;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;

import app.messages.AlphaSettings;
import app.time.Clock;
import app.config.ConfigStore;
import app.config.ConfigStoreProvider;
import app.eventbus.RxBus;
import app.events.TabBarChangeEvent;
import app.image.util.HomeUtils;
import app.index.DeepLinkHandler;
import app.index.builders.content.ContentParentDependencies;
import app.index.builders.overlay.OverlayController.OverlayAction;
import app.lifecycle.ActivityLifecycle.Event2;
import app.experiment.FeatureSwitches;
import app.matrix.mall.MallTabTracker;
import app.matrix.profile.NoteTipDismissEvent;
import app.matrix.profile.ProfileNoteTipManager;
import app.matrix.service.ServiceProvider;
import app.tabbar.TabBarEvents;
import app.matrix.trend.guide.TrendTipGuideBuilder;
import app.matrix.trend.track.TrendGuideTracker;
import app.messages.MessageManager;
import app.messages.MessageRedDotEvent;
import app.net.service.ReservedHolder;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import app.settings.AppSettingsUtil;
import app.startup.StartupInitTask;
import app.startup.StartupTaskQueue;
import app.startup2.HybridAppInitializer;
import app.core.main.storage.KeyValueStore;
import app.ui.ObservableExtKt;
import com.lorvodex.utils.async.AppSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class IndexTabController extends DeepLinkHandler<TabBarPresenter, IndexTabController, TabBarRouter, TabRouteHandler> implements TabIndexSource, ServiceProvider {
    public static final Companion Companion = new Companion(null);
    /**
     * Injected fields are checked on use: reading a null one raises Kotlin's
     * UninitializedPropertyAccessException, so they must be assigned before onAttach runs.
     */
    public XhsActivity activity;
    public AlphaSettings alphaSettings;
    public AppSettingsUtil appSettingsUtil;
    public ReservedHolder reservedHolder;
    public Clock clock;
    /**
     * Receives one OverlayAction per selected tab, carrying the index mapped back through
     * TabIndexMapper rather than the raw bar index.
     */
    public io.reactivex.subjects.PublishSubject<OverlayAction> tabBarOverlaySubject;
    /**
     * A BehaviorSubject, so a subscriber that joins late still gets the most recently shown page
     * index.
     */
    public io.reactivex.subjects.BehaviorSubject<Integer> showPageSubject;
    /**
     * In-app requests to show a tab; onAttach merges them with the deep-link index subject and
     * routes both to showIndexTab.
     */
    public io.reactivex.subjects.PublishSubject<Integer> showIndexSubject;
    /**
     * Tab bar events from other components, such as the trend tip dialog; bindTabClicks acts only
     * on those for tab index 1.
     */
    public io.reactivex.subjects.PublishSubject<TabBarEvents.TabBarEvent> selectEvent;
    /**
     * Resolved on the first getContentService call through TabServiceProvider;
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not race across threads.
     */
    public final Lazy contentService$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, TabServiceProvider.INSTANCE);
    /**
     * Limits the mall tab show event to one per attach; onDetach resets it.
     */
    public boolean mallTabTracked;
    /**
     * Index of the selected tab, -1 until the first selection; reportPageJump treats -1 as having
     * no previous page.
     */
    public int currentTab = -1;
    /**
     * Non-null while a trend tip dialog exists; its dismiss handler clears it so a later call can
     * build a new one.
     */
    public TrendTipGuideDialog trendTipGuideDialog;
    /**
     * Registers this same controller under both TabIndexSource and ServiceProvider, returned by
     * getServiceList for lookup.
     */
    public final List<Pair<Class<? extends Object>, IndexTabController>> serviceList = kotlin.collections.CollectionsKt.listOf(new Pair[]{TuplesKt.to(TabIndexSource.class, this),
            TuplesKt.to(ServiceProvider.class, this)});

    /**
     * Subscribes to three streams: presenter tab selections, post-button clicks and selectEvent,
     * each observed on the main thread. If selectEvent was never injected it throws, but only
     * after the first two subscriptions are already active.
     */
    public final void bindTabClicks() {
        Observable tabClicks = ((TabBarPresenter) getPresenter()).observeTabSelection().observeOn(AndroidSchedulers.mainThread());
        Object tabClicksProxy = tabClicks.as(AutoDispose.autoDisposable(this));
        // Handles a tab tap; tabs other than 2 and 3 switch at once, e.g. index 1 goes straight to
        // onTabSelected.
        final class TabClickHandler extends Lambda<Unit> implements Function1<TabSwitchEvent, Unit> {
            TabClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(TabSwitchEvent tabSwitchEvent) {
                // A tap on home checks the web offline resources (at most every 30 minutes)
                if (tabSwitchEvent.getIndex() == 0) {
                    HybridAppInitializer.INSTANCE.updateHybridRes(getActivity());
                }
                if (tabSwitchEvent.getIndex() != 2 && tabSwitchEvent.getIndex() != 3) {
                    onTabSelected(tabSwitchEvent);
                    return Unit.INSTANCE;
                }
                // Tabs 2 and 3 are switched only after the startup task queue has run.
                StartupTaskQueue queue = StartupTaskQueue.INSTANCE;
                // The callback holds the controller weakly, so a queued switch is dropped if the
                // controller has been collected by the time the queue finishes.
                queue.setCallback(new TabEventRefAction(IndexTabController.this, tabSwitchEvent));
                // Tab 2 queues a StartupInitTask with 6 and tab 3 with 7; execute is called only
                // after both the callback and the task are in place.
                queue.addTask(new StartupInitTask(getActivity(), tabSwitchEvent.getIndex() == 2 ? 6 : 7));
                queue.execute();
                return Unit.INSTANCE;
            }
        }
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) tabClicksProxy, new TabClickHandler());
        // Post-button clicks never change the selected tab; once the queue runs,
        // openTabConfigRoute decides where to navigate.
        Observable postClicks = ((TabBarPresenter) getPresenter()).postTabClicks().observeOn(AndroidSchedulers.mainThread());
        Object postClicksProxy = postClicks.as(AutoDispose.autoDisposable(this));
        final class PostClickHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
            PostClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(Unit unit) {
                StartupTaskQueue queue = StartupTaskQueue.INSTANCE;
                // Weak callback as for the tab taps: if the controller is gone when the queue
                // completes, nothing opens.
                queue.setCallback(new ActivityRefAction(IndexTabController.this));
                queue.addTask(new StartupInitTask(getActivity(), 5));
                queue.execute();
                return Unit.INSTANCE;
            }
        }
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) postClicksProxy, new PostClickHandler());
        io.reactivex.subjects.PublishSubject<TabBarEvents.TabBarEvent> selectEvent = this.selectEvent;
        if (selectEvent != null) {
            final class SelectEventHandler extends Lambda<Unit> implements Function1<TabBarEvents.TabBarEvent, Unit> {
                SelectEventHandler() {
                    super(1);
                }

                @Override
                public Unit invoke(TabBarEvents.TabBarEvent tabBarEvent) {
                    // Only a request for tab 1 is handled: it runs the normal selection path as a
                    // non-reselect, then highlights the store tab in the bar so the bar matches
                    // the shown page.
                    if (tabBarEvent.getTabIndex() == 1) {
                        onTabSelected(new TabSwitchEvent(tabBarEvent.getTabIndex(), false));
                        ((TabBarPresenter) getPresenter()).selectStoreTab();
                    }
                    return Unit.INSTANCE;
                }
            }
            ObservableExtKt.subscribeWithCrash(selectEvent, this, new SelectEventHandler());
            return;
        }
        // Reached only when selectEvent is null; the intrinsic always throws, so the following
        // throw null never executes.
        Intrinsics.throwUninitializedPropertyAccessException("selectEvent");
        throw null;
    }

    /**
     * Defers work until the main thread is idle, then keeps the message badge in sync: a positive
     * unread count appears as badge text, otherwise a plain dot follows the red-dot flag. Nothing
     * happens when MessageManager has no instance yet.
     */
    public final void observeMessageRedDot() {
        AppThreadUtils.postIdle(new Runnable() {
            @Override
            public final void run() {
                MessageManager messageManager = MessageManager.Companion.getInstance();
                if (messageManager != null) {
                    // The stream is subscribed on a background scheduler but delivered on the main
                    // thread, because the presenter updates views.
                    Observable redDots = messageManager.getMsgRedDotSubject().subscribeOn(AppSchedulers.background()).observeOn(AndroidSchedulers.mainThread());
                    Object redDotsProxy = redDots.as(AutoDispose.autoDisposable(IndexTabController.this));
                    ((ObservableSubscribeProxy) redDotsProxy).subscribe(new Consumer<MessageRedDotEvent>() {
                        @Override
                        public final void accept(MessageRedDotEvent messageRedDotEvent) {
                            // The count takes precedence over the dot: for 3 unread messages the
                            // badge reads "3" and setMessageBadgeVisible is not called.
                            if (messageRedDotEvent.getUnreadCount() > 0) {
                                ((TabBarPresenter) getPresenter()).setBadgeText(String.valueOf(messageRedDotEvent.getUnreadCount()));
                                return;
                            }
                            ((TabBarPresenter) getPresenter()).setMessageBadgeVisible(messageRedDotEvent.isShowRedDot());
                        }
                    }, IgnoreErrorConsumer.INSTANCE);
                    // Applies the manager's current state right away rather than waiting for the
                    // stream's next emission.
                    MessageRedDotEvent current = messageManager.getCurrentRedDot();
                    if (current.getUnreadCount() > 0) {
                        ((TabBarPresenter) getPresenter()).setBadgeText(String.valueOf(current.getUnreadCount()));
                        return;
                    }
                    ((TabBarPresenter) getPresenter()).setMessageBadgeVisible(current.isShowRedDot() || messageManager.hasUnreadNotification());
                }
            }
        });
    }

    /**
     * Schedules the trend tip only while the user tip click guide is not showing; View.post runs
     * it later on the main thread, after the store tab view is attached.
     */
    public final void scheduleUserTipGuide() {
        if (!UserTipClickGuideManager.INSTANCE.isShowing()) {
            ((FrameLayout) ((TabBarPresenter) getPresenter()).getStoreTab()).post(new Runnable() {
                @Override
                public final void run() {
                    showTrendTipGuide();
                }
            });
        }
    }

    /**
     * Reads the tab-bar icon config stored under "all_tabbar_icon", falling back to a
     * default-constructed TabBarConfig, and hands it to applyTabConfig.
     */
    public final void loadTabBarConfig() {
        ConfigStore configStore = ConfigStoreProvider.getStore();
        TabBarConfig defaultConfig = new TabBarConfig();
        // The Gson TypeToken subclass carries the TabBarConfig type to the store for
        // deserialization.
        Type type = new TabBarConfigTypeTokenSecond().getType();
        applyTabConfig((TabBarConfig) configStore.getValue("all_tabbar_icon", type, defaultConfig));
    }

    /**
     * Shows the trend tip dialog once per variant. The feature switch must be on, variant A or B
     * must be active, and that variant's stored flag must be unset; after showing, the flag is
     * written. Nothing happens while a dialog from an earlier call still exists.
     */
    public final void showTrendTipGuide() {
        if (!FeatureSwitches.isTrendTipGuideEnabled()) {
            return;
        }
        if (!FeatureSwitches.isTrendTabVariantA() && !FeatureSwitches.isTrendTabVariantB()) {
            return;
        }
        // Example: with variant A active and "second tab" already true the tip is skipped, while
        // variant B checks "second tab trend" instead.
        if (KeyValueStore.getDefault().getBoolean("second tab", false) && FeatureSwitches.isTrendTabVariantA()) {
            return;
        }
        if (KeyValueStore.getDefault().getBoolean("second tab trend", false) && FeatureSwitches.isTrendTabVariantB()) {
            return;
        }
        // A non-null dialog means one was already built and not yet dismissed, so the method falls
        // through without showing again.
        if (trendTipGuideDialog == null) {
            XhsActivity activity = this.activity;
            if (activity != null) {
                // The listener gives the dialog the selectEvent subject, whose tab 1 events
                // bindTabClicks handles, and the store tab view as its anchor.
                trendTipGuideDialog = new TrendTipGuideDialog(activity, new TrendTipGuideBuilder.TrendTipListener() {
                    @Override
                    public io.reactivex.subjects.PublishSubject<TabBarEvents.TabBarEvent> selectEvent() {
                        return getSelectEvent();
                    }

                    @Override
                    public View anchorView() {
                        return ((TabBarPresenter) getPresenter()).getStoreTab();
                    }
                });
                XhsDialog dialog = trendTipGuideDialog;
                if (dialog != null) {
                    // Clearing the field on dismiss lets a later call build a fresh dialog instead
                    // of returning early.
                    Observable dismissEvents = dialog.subscribeDismiss();
                    if (dismissEvents != null) {
                        final class DismissHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
                            DismissHandler() {
                                super(1);
                            }

                            @Override
                            public Unit invoke(Unit it) {
                                trendTipGuideDialog = null;
                                return Unit.INSTANCE;
                            }
                        }
                        ObservableExtKt.subscribeWithCrash(dismissEvents, this, new DismissHandler());
                    }
                }
                Dialog shownDialog = trendTipGuideDialog;
                if (shownDialog != null) {
                    shownDialog.show();
                }
                // The show is tracked and the once-only flag set right after show(); when variant
                // A is active its key is set, otherwise variant B's.
                TrendGuideTracker.INSTANCE.trackTipShow();
                if (FeatureSwitches.isTrendTabVariantA()) {
                    KeyValueStore.getDefault().putBoolean("second tab", true);
                    return;
                }
                KeyValueStore.getDefault().putBoolean("second tab trend", true);
                return;
            }
            // Reached only when no dialog exists yet and activity was never injected.
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    /**
     * Resets the tabs to their default fill drawables first, then loads configured icons only
     * inside the config's window, start inclusive and end exclusive, in epoch seconds. Example:
     * start 1000, end 2000 and a clock of 1500000 ms give 1500 s, so icons load; at 2000 s the
     * defaults stay. A null config keeps the defaults.
     */
    public final void applyTabConfig(TabBarConfig tabBarConfig) {
        ((TabBarPresenter) getPresenter()).applyFillTabDrawables();
        if (tabBarConfig != null) {
            Clock clock = this.clock;
            if (clock == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clock");
                throw null;
            }
            // Integer division truncates milliseconds to whole seconds, e.g. 1999 ms counts as
            // second 1, before comparing with start and end.
            long nowSeconds = clock.currentTimeMillis() / 1000;
            if (nowSeconds >= tabBarConfig.getStart()) {
                if (nowSeconds >= tabBarConfig.getEnd()) {
                    return;
                }
                for (TabBarConfigTab tabBarConfigTab : tabBarConfig.getTabs()) {
                    // Each tab's index is rewritten in place through TabIndexMapper.mapForward
                    // before the presenter loads the drawables.
                    tabBarConfigTab.setIndex(TabIndexMapper.Companion.mapForward(tabBarConfigTab.getIndex()));
                }
                ((TabBarPresenter) getPresenter()).loadTabDrawables(tabBarConfig.getTabs());
            }
        }
    }

    /**
     * Order matters: the jump is reported against the previous currentTab, then the reselect
     * event, page subject, overlay subject and one-time mall tracking run, and currentTab is
     * updated only at the end.
     */
    public final void onTabSelected(TabSwitchEvent tabSwitchEvent) {
        reportPageJump(this.currentTab, tabSwitchEvent.getIndex());
        dispatchTabBarChange(tabSwitchEvent);
        io.reactivex.subjects.BehaviorSubject<Integer> showPageSubject = this.showPageSubject;
        if (showPageSubject != null) {
            showPageSubject.onNext(tabSwitchEvent.getIndex());
            io.reactivex.subjects.PublishSubject<OverlayAction> overlaySubject = this.tabBarOverlaySubject;
            if (overlaySubject != null) {
                // The overlay receives the index mapped back through TabIndexMapper.mapBackward,
                // while showPageSubject received the raw bar index.
                overlaySubject.onNext(new OverlayAction(TabIndexMapper.Companion.mapBackward(tabSwitchEvent.getIndex()), false));
                // Tab 1 shows the mall only when neither trend variant is active, so the mall show
                // is tracked just in that case and at most once per attach.
                if (tabSwitchEvent.getIndex() == 1 && !this.mallTabTracked && !FeatureSwitches.isTrendTabVariantA() && !FeatureSwitches.isTrendTabVariantB()) {
                    MallTabTracker.INSTANCE.trackMallTabShow();
                    this.mallTabTracked = true;
                }
                updateCurrentTab(tabSwitchEvent.getIndex());
                return;
            }
            // By the time this throws, showPageSubject has already emitted the new index.
            Intrinsics.throwUninitializedPropertyAccessException("tabBarOverlaySubject");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("showPageSubject");
        throw null;
    }

    /**
     * Shows or hides the badge on the me tab; observeActivityLifecycle calls this with the stored
     * flag.
     */
    @Override
    public void updateMeRedDot(boolean z) {
        ((TabBarPresenter) getPresenter()).setMeBadgeVisible(z);
    }

    /**
     * Posts a TabBarChangeEvent only when the tapped tab was already selected. Bar indexes 0, 1,
     * 2, 3 map to 0, 2, 3, 4 and any other index to 0; e.g. reselecting index 2 posts tabIndex 3.
     */
    public final void dispatchTabBarChange(TabSwitchEvent tabSwitchEvent) {
        if (!tabSwitchEvent.isReselected()) {
            return;
        }
        int index = tabSwitchEvent.getIndex();
        int tabIndex;
        if (index == 0) {
            tabIndex = 0;
        } else if (index == 1) {
            tabIndex = 2;
        } else if (index == 2) {
            tabIndex = 3;
        } else if (index == 3) {
            tabIndex = 4;
        } else {
            tabIndex = 0;
        }
        RxBus.INSTANCE.post(new TabBarChangeEvent(tabIndex, false));
    }

    /**
     * Tracks a jump from fromTab to toTab; nothing is sent when fromTab is -1 or equals toTab. Tab
     * 0 asks the content service for its current page or target, falling back to UNRECOGNIZED when
     * the service or its value is null. A toTab of -1 means the note compose target, e.g. (3, -1)
     * sends profile_page to note_compose_target.
     */
    public final void reportPageJump(int fromTab, int toTab) {
        if (fromTab != -1) {
            if (fromTab == toTab) {
                return;
            }
            PageInstance pageInstance;
            if (fromTab == 0) {
                ContentParentDependencies contentService = getContentService();
                if (contentService != null) {
                    pageInstance = contentService.pageInstance();
                    if (pageInstance == null) {
                        pageInstance = PageInstance.UNRECOGNIZED;
                    }
                } else {
                    pageInstance = PageInstance.UNRECOGNIZED;
                }
            } else {
                pageInstance = toPageInstance(fromTab);
            }
            TargetType2 targetType2;
            if (toTab != -1) {
                if (toTab == 0) {
                    ContentParentDependencies contentService = getContentService();
                    if (contentService != null) {
                        targetType2 = contentService.targetType();
                        if (targetType2 == null) {
                            targetType2 = TargetType2.UNRECOGNIZED;
                        }
                    } else {
                        targetType2 = TargetType2.UNRECOGNIZED;
                    }
                } else {
                    targetType2 = toTargetType(toTab);
                }
            } else {
                targetType2 = TargetType2.note_compose_target;
            }
            PageJumpTracker.trackGotoPage(pageInstance, targetType2);
        }
    }

    /**
     * Returns the injected activity, or throws Kotlin's UninitializedPropertyAccessException when
     * it is unset.
     */
    public final XhsActivity getActivity() {
        XhsActivity activity = this.activity;
        if (activity != null) {
            return activity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    public List<Pair<Class<? extends Object>, IndexTabController>> getServiceList() {
        return this.serviceList;
    }

    /**
     * Maps tabs 1 to 3 to page identifiers; tab 1 is the trend feed when either trend variant is
     * active and the mall home otherwise, and any other tab gives DEFAULT_2.
     */
    public final PageInstance toPageInstance(int tab) {
        if (tab != 1) {
            if (tab != 2) {
                if (tab != 3) {
                    return PageInstance.DEFAULT_2;
                }
                return PageInstance.profile_page;
            }
            return PageInstance.message_home_page;
        }
        if (!FeatureSwitches.isTrendTabVariantB() && !FeatureSwitches.isTrendTabVariantA()) {
            return PageInstance.mall_home;
        }
        return PageInstance.trend_feed;
    }

    /**
     * Same branching as toPageInstance but for jump targets; a tab outside 1 to 3 gives DEFAULT_3.
     */
    public final TargetType2 toTargetType(int tab) {
        if (tab != 1) {
            if (tab != 2) {
                if (tab != 3) {
                    return TargetType2.DEFAULT_3;
                }
                return TargetType2.profile_page_target;
            }
            return TargetType2.message_home_target;
        }
        if (!FeatureSwitches.isTrendTabVariantB() && !FeatureSwitches.isTrendTabVariantA()) {
            return TargetType2.mall_home_target;
        }
        return TargetType2.trend_feed_target;
    }

    /**
     * Stores the new tab and notifies the note guide manager, so both see the same current tab.
     */
    public final void updateCurrentTab(int tab) {
        this.currentTab = tab;
        CapaNoteGuideManger.INSTANCE.onTabChanged(tab);
    }

    /**
     * Handles programmatic tab requests. Index 5 opens the note composer from the current tab
     * without switching, and indexes 0 to 3 select the tab in the bar and then run onTabSelected.
     * A request for the tab already shown counts as a reselect, e.g. showIndexTab(2) while on tab
     * 2 posts a TabBarChangeEvent with 3.
     */
    public final void showIndexTab(int index) {
        if (index == 5) {
            // A target of -1 makes reportPageJump record a jump to note compose.
            reportPageJump(this.currentTab, -1);
            XhsActivity activity = this.activity;
            if (activity != null) {
                HomeUtils.startPostNote2(activity, this.currentTab, false);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        if (index == 0) {
            ((TabBarPresenter) getPresenter()).selectHomeTab();
        } else if (index == 1) {
            ((TabBarPresenter) getPresenter()).selectStoreTab();
        } else if (index == 2) {
            ((TabBarPresenter) getPresenter()).selectMessageTab();
        } else if (index == 3) {
            ((TabBarPresenter) getPresenter()).selectMeTab();
        }
        // The reselect flag is computed here, before onTabSelected overwrites currentTab.
        onTabSelected(new TabSwitchEvent(index, index == this.currentTab));
    }

    /**
     * Selects home first, then wires clicks, the icon config, lifecycle handling and the skin
     * listener; the merged deep-link and show-index stream is subscribed last.
     */
    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        ((TabBarPresenter) getPresenter()).selectHomeTab();
        bindTabClicks();
        loadTabBarConfig();
        observeActivityLifecycle();
        ((TabBarPresenter) getPresenter()).registerSkinListener();
        io.reactivex.subjects.BehaviorSubject<Integer> tabIndexSubject = ((TabRouteHandler) getDeepLinkParser()).getTabIndexSubject();
        io.reactivex.subjects.PublishSubject<Integer> showIndexSubject = this.showIndexSubject;
        if (showIndexSubject != null) {
            // The deep-link subject is a BehaviorSubject, so its latest index replays on subscribe
            // and a tab requested before this point is still shown.
            Observable merged = Observable.merge(tabIndexSubject, showIndexSubject);
            Object mergedProxy = merged.as(AutoDispose.autoDisposable(this));
            // Function reference wrapping showIndexTab; getName, getOwner and getSignature only
            // describe the target to Kotlin reflection.
            final class ShowIndexTabReference extends FunctionReference implements Function1 {
                ShowIndexTabReference(IndexTabController indexTabController) {
                    super(1, indexTabController);
                }

                @Override
                public Object invoke(Object index) {
                    ((IndexTabController) receiver).showIndexTab((Integer) index);
                    return Unit.INSTANCE;
                }

                @Override
                public final String getName() {
                    return "showIndexTab";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(IndexTabController.class);
                }

                @Override
                public final String getSignature() {
                    return "showIndexTab(I)V";
                }
            }
            ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) mergedProxy, (Function1) new ShowIndexTabReference(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("showIndexSubject");
        throw null;
    }

    /**
     * Resets mallTabTracked so the mall show is tracked again after the next attach, and removes
     * the skin listener registered in onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.mallTabTracked = false;
        ((TabBarPresenter) getPresenter()).unregisterSkinListener();
    }

    /**
     * Reports currentTab, which is -1 before any selection.
     */
    @Override
    public int currentIndex() {
        return this.currentTab;
    }

    @Override
    public Intent getLaunchIntent() {
        Activity activity = this.activity;
        if (activity != null) {
            Intent intent = activity.getIntent();
            return intent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Runs on each activity lifecycle event that ActivityLifecycleEventMapping maps to case 1:
     * refreshes the message badge, schedules the trend tip and re-reads the me badge flag. Null
     * and other events are ignored.
     */
    public final void observeActivityLifecycle() {
        BaseActivity activity = this.activity;
        if (activity != null) {
            Object lifecycleProxy = activity.lifecycle().as(AutoDispose.autoDisposable(this));
            final class LifecycleHandler extends Lambda<Unit> implements Function1<Event2, Unit> {
                LifecycleHandler() {
                    super(1);
                }

                @Override
                public Unit invoke(Event2 event) {
                    if (event == null) {
                        return Unit.INSTANCE;
                    }
                    if (ActivityLifecycleEventMapping.SWITCH_MAP[event.ordinal()] != 1) {
                        return Unit.INSTANCE;
                    }
                    observeMessageRedDot();
                    scheduleUserTipGuide();
                    // The me badge flag comes from an unencrypted store and defaults to hidden.
                    updateMeRedDot(KeyValueStore.getUnencrypted("ironFans").getBoolean("me", false));
                    return Unit.INSTANCE;
                }
            }
            ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) lifecycleProxy, new LifecycleHandler());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * The first call resolves the service through TabServiceProvider; callers handle a null result
     * by falling back to UNRECOGNIZED.
     */
    public final ContentParentDependencies getContentService() {
        Lazy lazy = this.contentService$delegate;
        return (ContentParentDependencies) lazy.getValue();
    }

    /**
     * Returns the injected subject, or throws when selectEvent was never set.
     */
    public final io.reactivex.subjects.PublishSubject<TabBarEvents.TabBarEvent> getSelectEvent() {
        io.reactivex.subjects.PublishSubject<TabBarEvents.TabBarEvent> selectEvent = this.selectEvent;
        if (selectEvent != null) {
            return selectEvent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectEvent");
        throw null;
    }

    /**
     * On the profile tab with the note tip showing, the tip is dismissed and its stored deep link,
     * if non-empty, is opened. Otherwise the note composer starts from the current tab, passing
     * whether CapaNoteGuideManger wants its guide shown.
     */
    public final void openPendingRoute() {
        String deeplink = "";
        if (this.currentTab == 3 && ProfileNoteTipManager.INSTANCE.isTipShowing()) {
            deeplink = KeyValueStore.getInstance("home_profile", "").getString("note_tip_popup_deeplink", "");
            // The dismiss event is sent even if the stored link turns out to be empty, in which
            // case the composer opens instead.
            ProfileNoteTipManager.INSTANCE.getTipEventSubject().onNext(new NoteTipDismissEvent());
        }
        if (deeplink.length() > 0) {
            RouterBuilder builder = Routers.build(deeplink);
            XhsActivity activity = this.activity;
            if (activity != null) {
                builder.open(activity);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        XhsActivity activity = this.activity;
        if (activity != null) {
            HomeUtils.startPostNote2(activity, this.currentTab, CapaNoteGuideManger.INSTANCE.shouldShowGuide());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Runs after the post-button queue: records a jump to note compose, then, inside the config's
     * active window, opens the special tab link the presenter picks from the config. Otherwise it
     * falls back to openPendingRoute; e.g. with start 100, end 200 and now 250 s the config is
     * ignored.
     */
    public final void openTabConfigRoute() {
        reportPageJump(this.currentTab, -1);
        ConfigStore configStore = ConfigStoreProvider.getStore();
        TabBarConfig defaultConfig = new TabBarConfig();
        // Reads the same "all_tabbar_icon" key as loadTabBarConfig, through its own TypeToken
        // subclass.
        Type type = new TabBarConfigTypeTokenFirst().getType();
        TabBarConfig tabBarConfig = (TabBarConfig) configStore.getValue("all_tabbar_icon", type, defaultConfig);
        Clock clock = this.clock;
        if (clock != null) {
            long nowSeconds = clock.currentTimeMillis() / 1000;
            if (nowSeconds >= tabBarConfig.getStart() && nowSeconds < tabBarConfig.getEnd()) {
                for (TabBarConfigTab tabBarConfigTab : tabBarConfig.getTabs()) {
                    // Indexes are remapped with mapForward as in applyTabConfig before the
                    // presenter looks up the special link.
                    tabBarConfigTab.setIndex(TabIndexMapper.Companion.mapForward(tabBarConfigTab.getIndex()));
                }
                String specialTabLink = ((TabBarPresenter) getPresenter()).getSpecialTabLink(tabBarConfig.getTabs());
                // An empty link means no tab in the config carries one, so the normal post route
                // runs instead.
                if (specialTabLink.length() > 0) {
                    RouterBuilder builder = Routers.build(specialTabLink);
                    XhsActivity activity = this.activity;
                    if (activity != null) {
                        builder.open(activity);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                openPendingRoute();
                return;
            }
            openPendingRoute();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clock");
        throw null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Holds the controller weakly; runs only if it is still alive when invoked.
    public static final class ActivityRefAction implements Function0<Unit> {
        /**
         * Weak, so the pending queue callback does not keep the controller alive.
         */
        public final WeakReference<IndexTabController> controllerRef;

        public ActivityRefAction(IndexTabController indexTabController) {
            this.controllerRef = new WeakReference<>(indexTabController);
        }

        /**
         * Kotlin entry point used by the queue; delegates to execute.
         */
        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public void execute() {
            IndexTabController indexTabController = this.controllerRef.get();
            if (indexTabController != null) {
                indexTabController.openTabConfigRoute();
            }
        }
    }

    // Holds the controller weakly; runs only if it is still alive when invoked.
    public static final class TabEventRefAction implements Function0<Unit> {
        public final WeakReference<IndexTabController> controllerRef;
        /**
         * The tap event captured when it happened, replayed unchanged to onTabSelected when the
         * queue calls back.
         */
        public final TabSwitchEvent event;

        public TabEventRefAction(IndexTabController indexTabController, TabSwitchEvent tabSwitchEvent) {
            this.event = tabSwitchEvent;
            this.controllerRef = new WeakReference<>(indexTabController);
        }

        /**
         * Kotlin entry point used by the queue; delegates to execute.
         */
        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public void execute() {
            IndexTabController indexTabController = this.controllerRef.get();
            if (indexTabController != null) {
                indexTabController.onTabSelected(this.event);
            }
        }
    }
}
