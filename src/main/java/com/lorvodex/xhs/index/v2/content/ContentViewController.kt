/*
 * Drives the home screen's content pager: it fills the pager with page fragments, binds the
 * presenter's views and clicks, and routes tab requests from deep links, intents, the event bus
 * and other modules to the right page or home sub-tab. onAttach wires everything in a fixed order,
 * and every subscription is tied to this controller's lifetime through AutoDispose or
 * subscribeWithProvider. When the teenager switch is on, the pager uses adapterV2 and its first
 * page stands in for homeFragment. The fields currentTab, exiting/exitTime and lastBackPressTime
 * carry state between the page listener, the back handler and resume handling.
 */
package com.lorvodex.xhs.index.v2.content

import app.index.builders.content.StoreTopBarController

import app.index.builders.content.IndexRouteHandler

import app.index.builders.content.ContentRouter

import app.index.builders.content.ContentParentDependencies
import app.index.builders.content.ContentHost

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.uber.autodispose.AutoDispose
import app.module.ModuleLoader
import com.lorvodex.android.utils.ThemeStatusBar
import com.lorvodex.android.xhscomm.CommBridge
import com.lorvodex.android.xhscomm.event.Event as CommEvent
import com.lorvodex.android.xhscomm.event.EventObserver
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.entities.MessageSummary
import com.lorvodex.events.StoreEvent
import app.events.TabBarChangeEvent
import com.lorvodex.explore.ExploreEventFactory
import com.lorvodex.explore.ExploreIntentParser
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.foundation.framework.v2.XhsFragment
import com.lorvodex.foundation.framework.v2.handleBackPressed
import app.experiment.FeatureSwitches
import app.log.ErrorLogger
import com.lorvodex.matrix.explorefeed.refactor.ExploreRecommendFragment
import com.lorvodex.matrix.explorefeed.refactor.SmoothExploreFragment
import com.lorvodex.matrix.store.bubble.StoreBubbleView
import com.lorvodex.matrix.store.callback.ControllerTabCallback
import com.lorvodex.matrix.store.entities.StoreBadgeState
import com.lorvodex.matrix.store.hamburger.StoreHamburgerDialog
import com.lorvodex.matrix.store.popup.StoreBubblePopup
import com.lorvodex.matrix.store.route.AppConfig
import com.lorvodex.matrix.store.track.StoreTracker
import com.lorvodex.matrix.v2.store.entities.StoreBubble
import app.storefeed.entities.StoreTopBarState
import com.lorvodex.matrix.v2.trend.TrendTracker
import com.lorvodex.search.SearchRouter
import com.lorvodex.skynet.gson.GsonHelper
import com.lorvodex.teenager.TeenagerDialogs
import com.lorvodex.teenager.TeenagerModeState
import com.lorvodex.teenager.entities.TeenagerEvent
import com.lorvodex.utils.async.AppSchedulers
import app.eventbus.RxBus
import com.lorvodex.utils.ext.hide
import app.ui.isVisible
import com.lorvodex.utils.ext.show
import com.lorvodex.utils.ext.subscribeClicks
import com.lorvodex.utils.ext.subscribeWithCrash
import com.lorvodex.utils.ext.subscribeWithProvider
import app.notification.style.ToastUtils
import com.lorvodex.xhs.cache.BgCache
import index.tracking.HomeTabTracker
import app.index.DeepLinkHandler as IndexBaseController
import com.lorvodex.xhs.index.v2.IndexService
import com.lorvodex.xhs.index.v2.content.home.HomeViewService
import app.index.tab.controller.TabIndexSource as TabBarService
import com.lorvodex.xhs.indexnew.IIndexHomeView
import com.lorvodex.xhs.indexnew.IndexHomeFragment
import app.messages.AlphaSettings
import app.messages.MessagesManager
import app.discover.launch.CapaEntry
import app.discover.launch.CapaModule
import com.lorvodex.xhs.view.floatingview.FloatActionButtonManager
import skin.settings.SkinSettings
import app.lifecycle.ActivityLifecycle.Event2 as ActivityEvent
import dagger.Lazy
import app.proto.model.TargetType2 as TrackerChannel
import app.proto.model.PageInstance as TrackerPage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * 首页内容区域的逻辑
 */
class ContentViewController : IndexBaseController<StoreTopBarController, ContentViewController, ContentRouter, IndexRouteHandler>(),
    ContentParentDependencies, EventObserver, ControllerTabCallback {

    /**
     * Registers this controller as the ContentParentDependencies implementation, so children built
     * under it get it back as that interface.
     */
    override fun getServiceList(): List<Pair<Class<ContentParentDependencies>, ContentViewController>> =
        listOf(ContentParentDependencies::class.java to this)
    /**
     * Each service is looked up from CommBridge on first access and may be null, so every call
     * site uses safe calls; LazyThreadSafetyMode.NONE does no locking, so these should only be
     * touched from one thread.
     */
    private val tabBarService: TabBarService? by lazy(LazyThreadSafetyMode.NONE) {
        CommBridge.getService(TabBarService::class.java)
    }
    private val homeViewService: HomeViewService? by lazy(LazyThreadSafetyMode.NONE) {
        CommBridge.getService(HomeViewService::class.java)
    }
    private val indexService: IndexService? by lazy(LazyThreadSafetyMode.NONE) {
        CommBridge.getService(IndexService::class.java)
    }

    lateinit var activity: XhsActivity
    lateinit var contentHelper: AlphaSettings
    /**
     * adapter serves the normal pager and adapterV2 the teenager pager; which one the presenter
     * gets is decided in bindPresenterActions.
     */
    lateinit var adapter: IndexPagerAdapter
    lateinit var adapterV2: IndexPagerAdapterV2
    lateinit var storeFragment: Lazy<Fragment>
    lateinit var trendFragment: Lazy<XhsFragment>
    lateinit var homeFragment: Lazy<Fragment>
    lateinit var messageFragment: Lazy<Fragment>
    lateinit var profileFragment: Lazy<Fragment>
    lateinit var listener: ContentHost

    // 要切换到的tab页面
    lateinit var showPageSubject: BehaviorSubject<Int>

    // 用于显示其中的一个主页面
    lateinit var showIndexSubject: io.reactivex.subjects.PublishSubject<Int>

    private var fragmentsAdded = false
    /**
     * Set from deep-link data; when true, a back press sends the task to the background instead of
     * walking through tabs.
     */
    private var backToHomeEnabled = false
    /**
     * Time of the last back press that showed the exit hint, used for the two-second double-press
     * check.
     */
    private var lastBackPressTime = 0L

    /**
     * Pager position last reported by the page listener or bindPresenterActions, kept in step with
     * the host through setCurrentTab.
     */
    private var currentTab: Int = 0
    /**
     * Set by moveAppToBackground and consumed on the next ON_RESUME so the app reopens on a known
     * home sub-tab.
     */
    private var exiting = false
    private var exitTime = -1L
    lateinit var updateStoreTopUiSubject: BehaviorSubject<StoreTopBarState>
    lateinit var storeBubbleSubject: BehaviorSubject<StoreBubble>

    private var modeDialog: AlertDialog? = null
    private var modeReminderDialog: AlertDialog? = null

    /**
     * True when the last selected pager position differed from the previous one.
     */
    private var tabChanged = false

    override fun trackPage(page: String) {
        HomeTabTracker.INSTANCE.trackTabClick(page)
    }

    /**
     * Wiring order matters: fragments and the adapter must be in place before bindPresenterActions
     * hands the adapter to the presenter, and deep-link and intent handling come after the pager
     * exists so tab switches have a target.
     */
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // On restore, every fragment the manager brought back is removed, each in its own
        // transaction that tolerates state loss, so only the fragments added below end up in the
        // pager.
        if (savedInstanceState != null) {
            for (itemRef in activity.supportFragmentManager.fragments) {
                activity.supportFragmentManager.beginTransaction().run {
                    remove(itemRef)
                }.commitAllowingStateLoss()
            }
        }
        if (SkinSettings.isSkinEnabled()) {
            ThemeStatusBar.refresh(activity)
        }
        setupPagerFragments()
        registerNotifier() // 设置Notifier通知
        bindPresenterActions()
        observeNavigation()
        observeLifecycle()
        bindDeepLinks()
        checkTeenagerMode()

        // Store events arrive on the RxBus and are handled by onEvent, which only reacts to the
        // teenager-mode key.
        RxBus.INSTANCE.observe(StoreEvent::class.java).`as`(AutoDispose.autoDisposable(this)).subscribeWithCrash { onEvent(it) }

        observeStoreSummary()
        observeStoreTopUi()
        // showPageSubject is a BehaviorSubject, so a page requested before this point is replayed
        // to showPage on subscribe.
        showPageSubject.`as`(AutoDispose.autoDisposable(this)).subscribeWithCrash(::showPage) //绑定传递过来的页面信息
        handleShowTabIntent()

        // The back press is decided in order: the home view may consume it, then the
        // immediate-finish flag, then the double-press rule on pages other than 2 and 3, then the
        // index service, and finally a jump back to the home page.
        handleBackPressed(activity) {
            // In teenager mode the first page of adapterV2 plays the home role, so both branches
            // look for the home view in the same place.
            val fragment = if (FeatureSwitches.isTeenager()) adapterV2.getFragment(0) else homeFragment.get()
            if (fragment is IIndexHomeView) {
                val homeView = if (FeatureSwitches.isTeenager()) adapterV2.getFragment(0) else homeFragment.get()
                // 首页自己处理了返回键时不再继续
                if ((homeView as IIndexHomeView).onBackPressed()) {
                    return@handleBackPressed
                }
            }
            // backToHomeEnabled comes from immediateFinishSubject in bindDeepLinks.
            if (backToHomeEnabled) {
                moveAppToBackground()
                return@handleBackPressed
            }
            // Example: on page 0, the first press refreshes the home feed, shows the hint and
            // stores the time; a second press 1500 ms later is under 2000 ms and moves the app to
            // the background.
            if (currentTab != 2 && currentTab != 3) {
                // 两秒内再次按返回键时退到后台
                if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                    moveAppToBackground()
                    return@handleBackPressed
                }
                if (currentTab == 0) {
                    homeViewService?.refresh(true)
                    postTabEvent(true)
                } else if (currentTab == 1) {
                    // postTabEvent maps index 1 to bar position 2, so this posts
                    // TabBarChangeEvent(2, true).
                    postTabEvent(true, currentTab)
                }
                ToastUtils.show(2131824323)
                lastBackPressTime = System.currentTimeMillis()
                return@handleBackPressed
            }
            // Only pages 2 and 3 get here; the index service may consume the press first.
            if (indexService?.interceptBack() == true) {
                return@handleBackPressed
            }
            // showHomeTab(2) switches the pager to the home page and selects home sub-tab 1, then
            // the feed is refreshed and the hint time is reset as in the double-press branch.
            showHomeTab(2)
            homeViewService?.refresh(true)
            postTabEvent(true)
            ToastUtils.show(2131824323)
            lastBackPressTime = System.currentTimeMillis()
        }
        // Subscribed last, after the presenter and its navigation menu are bound, since
        // handleStoreBubble anchors to that menu.
        observeStoreBubble()
    }

    /**
     * The top bar state is applied with a callback that reads the tab bar's current index at bind
     * time, falling back to 0 when the service is missing.
     */
    fun observeStoreTopUi() {
        updateStoreTopUiSubject.subscribeWithProvider(this, {
            presenter.bindTopBarState(it, activity) { tabBarService?.currentIndex() ?: 0 }
        }, ErrorLogger::logError)
    }

    /**
     * Without either trend variant, the second page shows the store top bar, so menu and content
     * clicks open the store menu and orders; with a variant, only search bar clicks are bound.
     */
    fun observeNavigation() {
        if (!FeatureSwitches.isTrendTabVariantA() && !FeatureSwitches.isTrendTabVariantB()) {
            presenter.observeNavigationMenuClicks().subscribeClicks(this, ::showStoreHamburgerDialog)
            presenter.observeContentClicks().subscribeClicks(this, ::jump2OrderPage)
            return
        }
        presenter.observeSearchBarClicks().subscribeClicks(this, ::jump2SearchPage)
    }

    /**
     * Each deep-link subject is routed to the home pager or the home feed, and all subscriptions
     * end with this controller.
     */
    fun bindDeepLinks() {
        // Requests for sub-tab 3 are dropped unless the pager is on page 0, and the ones that pass
        // are delayed 100 ms while others pass at 0 ms, then handled on the main thread.
        deepLinkParser.tabIndexSubject
            .filter { !(it == 3 && presenter.getCurrentPageIndex() != 0) }
            .delay<Long> { Observable.timer(if (it == 3) 100L else 0L, TimeUnit.MILLISECONDS, AppSchedulers.scheduler()) }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribeWithCrash(::showHomeTab)

        // A channel from the deep link is applied both to the home view service and to the home
        // fragment's follow feed source.
        deepLinkParser.noteIdSubject.`as`(AutoDispose.autoDisposable(this)).subscribeWithCrash { channel ->
            homeViewService?.switchChannel(channel)
            val fragment = if (FeatureSwitches.isTeenager()) adapterV2.getFragment(0) else homeFragment.get()
            (fragment as? IndexHomeFragment)?.setFollowFeedSource(channel)
        }

        // The pair carries two values that go to the service's switchChannel and the fragment's
        // explore target in the same order.
        deepLinkParser.noteSourceSubject.`as`(AutoDispose.autoDisposable(this)).subscribeWithCrash { pair ->
            homeViewService?.switchChannel(pair.first, pair.second)
            val fragment = if (FeatureSwitches.isTeenager()) adapterV2.getFragment(0) else homeFragment.get()
            (fragment as? IndexHomeFragment)?.setExploreTarget(pair.first, pair.second)
        }

        // The local feed note is only applied while the pager shows page 0; otherwise the value is
        // dropped.
        deepLinkParser.localFeedNoteIdSubject.`as`(AutoDispose.autoDisposable(this)).subscribeWithCrash { value ->
            if (presenter.getCurrentPageIndex() == 0) {
                homeViewService?.updateHomeFeed(value)
            }
        }

        deepLinkParser.immediateFinishSubject.`as`(AutoDispose.autoDisposable(this)).subscribeWithCrash {
            backToHomeEnabled = it
        }
    }

    /**
     * Bubbles are handled on the main thread because handleStoreBubble builds and shows views.
     */
    fun observeStoreBubble() {
        storeBubbleSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribeWithProvider(this, { handleStoreBubble(it) }, ErrorLogger::logError)
    }

    /**
     * Teenager state is loaded first; when enabled, the mode dialog takes priority and the
     * reminder is only considered when that dialog is not due.
     */
    fun checkTeenagerMode() {
        TeenagerModeState.init(activity)
        if (TeenagerModeState.isEnabled()) {
            if (TeenagerModeState.needsModeDialog()) {
                // Example: 40 * 60 * 1000 = 2,400,000 ms, so the reminder shows once usedDuration
                // exceeds 40 minutes.
                modeDialog = TeenagerDialogs.createModeDialog(activity)
                modeDialog?.show()
            } else if (TeenagerModeState.usedDuration() > 40 * 60 * 1000) {
                // 使用时长超过40分钟时显示提醒弹窗
                modeReminderDialog = TeenagerDialogs.createReminderDialog(activity)
                modeReminderDialog?.show()
            }
        } else {
            // 非青少年模式， 隐藏所有弹窗
            dismissDialogs(false)
        }
    }

    /**
     * The home fragment is added at once outside teenager mode so page 0 can show immediately; the
     * remaining pages are added once the main thread is idle.
     */
    fun setupPagerFragments() {
        if (!FeatureSwitches.isTeenager()) {
            (adapter.fragments).add(homeFragment.get())
            adapter.notifyDataSetChanged()
        }
        // When fragmentsAdded is true, the idle-time setup below is skipped.
        if (fragmentsAdded) {
            return
        }
        // In teenager mode adapterV2 only needs its count set to 4; otherwise three fragments are
        // appended after the home fragment, giving pages 0 to 3.
        AppSchedulers.idleObservable().subscribeWithProvider(this) {
            if (FeatureSwitches.isTeenager()) {
                adapterV2.setCount(4)
                adapterV2.notifyDataSetChanged()
                return@subscribeWithProvider
            }
            val fragments = adapter.fragments
            // The second page is the store unless trend variant A or B is active, in which case it
            // is the trend page.
            val secondFragment = if (!FeatureSwitches.isTrendTabVariantA() && !FeatureSwitches.isTrendTabVariantB()) storeFragment else trendFragment
            fragments.addAll(listOf(secondFragment.get(), messageFragment.get(), profileFragment.get()))
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Marks the exit so handleResumeExit can adjust tabs on return, and clears cached background
     * data and the floating button before the task moves back.
     */
    private fun moveAppToBackground() {
        BgCache.resetLastUpdate()
        FloatActionButtonManager.destroy()
        exiting = true
        exitTime = System.currentTimeMillis()
        // A failure to move the task is logged, not thrown, so the back press still completes.
        try {
            activity.moveTaskToBack(true)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    /**
     * Falls back to UNRECOGNIZED when the home view service is absent; pageInstance and targetType
     * delegate here.
     */
    fun currentTrackerPage(): TrackerPage {
        return homeViewService?.getTrackerPage() ?: TrackerPage.UNRECOGNIZED
    }

    fun currentTrackerChannel(): TrackerChannel {
        return homeViewService?.getTrackerChannel() ?: TrackerChannel.UNRECOGNIZED
    }

    // 通知底部导航栏变化
    private fun postTabEvent(visible: Boolean = false, index: Int = 0) {
        // Only index 1 maps to bar position 2; every other index, including the default 0, maps to
        // 0.
        val postIndex = if (index == 1) 2 else 0
        RxBus.post(TabBarChangeEvent(postIndex, visible))
    }

    /**
     * Both dialogs are dismissed and cleared; eraseMode additionally resets the stored teenager
     * state, as onEvent and onDetach require.
     */
    private fun dismissDialogs(eraseMode: Boolean) {
        modeReminderDialog?.dismiss()
        modeReminderDialog = null
        modeDialog?.dismiss()
        modeDialog = null
        if (eraseMode) {
            TeenagerModeState.reset()
        }
    }

    /**
     * Keeps the local copy and the host listener in step; the page listener and
     * bindPresenterActions both go through here.
     */
    private fun setCurrentTab(value: Int) {
        currentTab = value
        listener.setCurrentTab(value)
    }

    /**
     * 显示首页tab
     */
    private fun showHomeTab(homeTab: Int) {
        // The pager is first moved to page 0, and the home sub-tab is picked there afterwards.
        showIndexSubject.onNext(0)
        // Maps a requested tab to a home sub-tab: 1 → 0, 2 → 1, 3 or 4 → 2, and anything else,
        // such as -1 from a missing intent extra, → 1.
        val tabIndex = when (homeTab) {
            1 -> 0
            2 -> 1
            3, 4 -> 2
            else -> 1
        }
        // Sub-tab selection waits for the main thread to be idle so the page switch above takes
        // effect first; the service and the home fragment are both told the same index.
        AppSchedulers.idleObservable().subscribeWithProvider(this, {
            homeViewService?.selectTab(tabIndex)
            val fragment = if (FeatureSwitches.isTeenager()) adapterV2.getFragment(0) else homeFragment.get()
            (fragment as? IndexHomeFragment)?.selectTab(tabIndex)
        }, ErrorLogger::logError)
    }

    /**
     * 切换到其他的Tab页面
     * @param tabIndex
     */
    private fun showPage(tabIndex: Int) {
        // Page selection runs when the main thread is idle; indices outside 0–3 select no page but
        // still run the search bar and menu updates below.
        AppSchedulers.idleObservable().subscribeWithProvider(this) {
            when (tabIndex) {
                0 -> presenter.selectFirstPage()
                1 -> presenter.selectSecondPage()
                2 -> presenter.selectThirdPage()
                3 -> presenter.selectFourthPage()
            }
            // Page 1 pauses the search bar and shows the navigation menu; every other page resumes
            // the bar and hides the menu.
            if (tabIndex == 1) {
                presenter.setSearchBarPaused(true)
                presenter.setNavigationMenuVisible(true)
                presenter.setSearchReferPage()
                return@subscribeWithProvider
            }
            presenter.setSearchBarPaused(false)
            presenter.setNavigationMenuVisible(false)
        }
    }

    /**
     * Handles a show_tab_index extra on the launch intent through showHomeTab's mapping.
     */
    fun handleShowTabIntent() {
        if (activity.intent.hasExtra("show_tab_index")) {
            showHomeTab(activity.intent.getIntExtra("show_tab_index", -1))
        }
    }

    /**
     * Only ON_RESUME is acted on; other activity events are ignored.
     */
    fun observeLifecycle() {
        activity.lifecycle().`as`(AutoDispose.autoDisposable(this)).subscribeWithCrash { event ->
            when (event) {
                ActivityEvent.ON_RESUME -> handleResumeExit()
                else -> {}
            }
        }
    }

    /**
     * Runs on every resume but only acts after moveAppToBackground: if the pager is on page 0,
     * home sub-tab 1 is selected and the bottom bar is told position 0; the exit flag is cleared
     * either way.
     */
    private fun handleResumeExit() {
        if (exiting && presenter.getCurrentPageIndex() == 0 && exitTime > 0) {
            homeViewService?.selectTab(1)
            RxBus.post(TabBarChangeEvent(0))
        }
        exiting = false
    }

    /**
     * A bubble needs the navigation menu as its anchor, so it is skipped when that menu is not
     * visible.
     */
    private fun handleStoreBubble(bubble: StoreBubble) {
        val textNavigationMenu = presenter.getNavigationMenuView()
        if (!textNavigationMenu.isVisible) {
            return
        }

        val bubbleView = StoreBubbleView(
            activity,
            content = bubble.content,
            anchorView = textNavigationMenu,
            bubbleType = bubble.type
        )

        // A tap on the bubble opens the store menu and dismisses the bubble.
        bubbleView.bubbleClicks.subscribeWithProvider(this) {
            showStoreHamburgerDialog()
            bubbleView.dismiss()
        }

        // Type 1 shows the bubble inside a popup anchored to the menu, type 2 shows the view by
        // itself, and other types show nothing.
        when (bubble.type) {
            1 -> StoreBubblePopup(activity).show(textNavigationMenu, bubbleView)
            2 -> bubbleView.show()
        }
    }

    /**
     * onNotify receives the events registered here, and onDetach unregisters this listener.
     */
    fun registerNotifier() {
        // 用于从Hey发布页返回的处理
        CommBridge.registerListener("hey_post", this)
    }

    /**
     * The presenter gets the adapter matching the teenager switch, the page listener is added
     * before the current index is recorded, and the status bar starts with style 0.
     */
    fun bindPresenterActions() {
        if (FeatureSwitches.isTeenager()) {
            presenter.setPagerAdapterV2(adapterV2)
        } else {
            presenter.setPagerAdapter(this.adapter)
        }
        presenter.addPageChangeListener(createPageChangeListener())
        // Syncs currentTab with the pager's position at bind time, since the listener only fires
        // on later changes.
        setCurrentTab(presenter.getCurrentPageIndex())
        presenter.applyStatusBarStyle(0, activity)
    }

    /**
     * Each page change updates the publish module's home flag, the current tab, the top layouts
     * and the status bar style.
     */
    fun createPageChangeListener(): ViewPager.SimpleOnPageChangeListener =
            object : ViewPager.SimpleOnPageChangeListener() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val capaModule = (ModuleLoader.get(CapaEntry::class.java).module as CapaModule)
                    // 这里是首页标识
                    capaModule.setHomePage(position == 0)

                    // Compared before setCurrentTab so currentTab still holds the previous
                    // position.
                    tabChanged = position != currentTab
                    setCurrentTab(position)
                    when (position) {
                        // Page 1 shows the store drawer and top layout without a trend variant, or
                        // the trend top bar and its background with one; the top layout and status
                        // bar view are shown in both cases.
                        1 -> {
                            if (!FeatureSwitches.isTrendTabVariantA() && !FeatureSwitches.isTrendTabVariantB()) {
                                presenter.getTopDrawerLayout().show()
                                presenter.getTopLayout().show()
                                presenter.getTrendTopLayout().hide()
                            } else {
                                presenter.getTrendTopLayout().show()
                                presenter.setTrendSearchBarBackground()
                                presenter.getTopDrawerLayout().hide()
                            }
                            presenter.getTopLayout().show()
                            presenter.applyStatusBarStyle(1, activity)
                            presenter.getStatusBarView().show()
                        }
                        // Page 3 uses style 3 with the status bar view and both top layouts
                        // hidden; pages 0, 2 and any other position fall to the else branch with
                        // style 0.
                        3 -> {
                            presenter.applyStatusBarStyle(3, activity)
                            presenter.getStatusBarView().hide()
                            presenter.getTopDrawerLayout().hide()
                            presenter.getTrendTopLayout().hide()
                        }
                        else -> {
                            presenter.getStatusBarView().show()
                            presenter.getTopDrawerLayout().hide()
                            presenter.getTrendTopLayout().hide()
                            presenter.applyStatusBarStyle(0, activity)
                        }
                    }
                    // Mirrors showPage: the search bar is paused only on page 1.
                    presenter.setSearchBarPaused(position == 1)
                }
            }

    /**
     * A null summary leaves the top layout unchanged.
     */
    private fun updateStoreBadge(store: MessageSummary.Store?) {
        if (store != null) {
            // Example: cart 0, coupon 2, wishlist 0 gives hasNew true; it is false only when all
            // three counts are 0 or less.
            val hasNew = !(store.cart <= 0 && store.coupon <= 0 && store.wishlist <= 0)
            presenter.setTopLayoutVisible(hasNew)
        }
    }

    /**
     * Store counts from the messages manager update the badge on the main thread; errors are
     * logged.
     */
    fun observeStoreSummary() {
        MessagesManager.getInstance().getStoreSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer(::updateStoreBadge), Consumer(ErrorLogger::logError))
    }

    /**
     * The launch intent for deep-link parsing is the activity's current intent.
     */
    override fun getLaunchIntent(): Intent {
        return this.activity.intent
    }

    override fun pageInstance(): TrackerPage {
        return currentTrackerPage()
    }

    override fun targetType(): TrackerChannel {
        return currentTrackerChannel()
    }

    /**
     * The badge state is only emitted when the manager has a store summary; otherwise the dialog
     * gets a subject with no value.
     */
    private fun showStoreHamburgerDialog() {
        val state = BehaviorSubject.create<StoreBadgeState>()
        // Each flag is true when its count is above 0.
        MessagesManager.getInstance().getStore()?.apply {
            state.onNext(
                StoreBadgeState(
                    cart > 0,
                    coupon > 0,
                    wishlist > 0
                )
            )
        }

        StoreHamburgerDialog(activity, state, this).show()
        StoreTracker.trackHamburgerShow()
    }

    /**
     * Only intents the parser recognises for the explore key post an event; others are ignored.
     */
    fun handleExploreIntent(intent: Intent) {
        ExploreIntentParser.parse(intent, "explore")?.let {
            RxBus.post(ExploreEventFactory.create(it))
        }
    }

    /**
     * Opens the order list built from the app config and records the click.
     */
    private fun jump2OrderPage() {
        val url = AppConfig.orderUrl("/order/list?naviHidden=yes")
        Routers.build(url).open(activity)
        StoreTracker.trackOrderClick()
    }

    private fun jump2SearchPage() {
        SearchRouter.open(activity, "trend_feed", null, null)
        TrendTracker.trackSearchClick()
    }

    /**
     * Later intents to the running activity are checked for explore requests after the base class
     * handles them.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleExploreIntent(intent)
    }

    /**
     * Only the teenager-mode key is handled; a missing key gives a null string, and the nullable
     * equals returns false.
     */
    fun onEvent(event: StoreEvent) {
        // The nested data value is a JSON string parsed with the shared Gson instance.
        if (event.data.get("key")?.asString.equals("teenagerMode")) {
            val eventData = GsonHelper.getGson().fromJson(event.data.get("data").asString, TeenagerEvent::class.java)
            TeenagerModeState.setEnabled(eventData.data.teenagerMode)
            if (!eventData.data.teenagerMode) {
                dismissDialogs(true)
            } else {
                TeenagerModeState.reset()
            }

            // After either change the pager returns to page 0 and the home fragment selects
            // sub-tab 1.
            showIndexSubject.onNext(0)
            val fragment = if (FeatureSwitches.isTeenager()) adapterV2.getFragment(0) else homeFragment.get()
            (fragment as? IndexHomeFragment)?.selectTab(1)
        }
    }

    /**
     * Acts only on successful hey_post events: status 0 is required, visibility 1 opens home
     * sub-tab 0 through showHomeTab(1), and visibility 2 opens page 3; other values do nothing.
     */
    override fun onNotify(event: CommEvent?) {
        if (event != null && event.getName() != null
                && event.getName() == "hey_post"
                && event.getData().getInt("status", 0) == 0) {
            // Both branches switch to the UI thread because they touch the pager and subjects.
            when (event.getData().getInt("visibility", 0)) {
                1 -> {
                    activity.runOnUiThread {
                        showHomeTab(1)
                    }
                }

                2 -> {
                    activity.runOnUiThread {
                        showPage(3)
                    }
                }
            }
        }
    }

    /**
     * The CommBridge listener is unregistered so no hey_post events arrive after detach.
     */
    override fun onDetach() {
        super.onDetach()
        CommBridge.unregisterListener(this)
        // Passing true also resets the stored teenager state.
        dismissDialogs(true)
    }

    /**
     * A result carrying need_remove_item_position drops that item from the current home feed list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 返回时按位置移除首页信息流中的条目
        val curPos = data?.getIntExtra("need_remove_item_position", -1) ?: return
        // A negative position, including the -1 default, or a result other than RESULT_OK changes
        // nothing.
        if (curPos < 0 || resultCode != Activity.RESULT_OK) {
            return
        }
        val fragment = if (FeatureSwitches.isTeenager()) adapterV2.getFragment(0) else homeFragment.get()
        val exploreFragment = fragment as? IndexHomeFragment
        // Only the two feed fragment types support removal; any other current fragment is left
        // unchanged.
        exploreFragment?.getCurrentFragment()?.apply {
            when (this) {
                is ExploreRecommendFragment -> {
                    this.removeItem(curPos)
                }
                is SmoothExploreFragment -> {
                    this.removeItem(curPos)
                }
            }
        }
    }
}
