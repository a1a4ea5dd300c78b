/*
 * Hosts the home screen's three feeds in one view pager tied to a tab layout: follow at position
 * 0, explore at 1 and nearby at 2. The header above them is either a search tip, a plain search
 * style or a campaign button, depending on a config value. Pages come from the fixed pageFragments
 * list through IndexPagerAdapter, or from IndexHomePagerAdapterV2 when
 * MatrixConfigs.isUseViewPagerAdapterV2() is on, so most lookups branch on that switch. Lifecycle
 * callbacks set things up in order: onCreateView inflates, onViewCreated builds the header,
 * onActivityCreated wires the pager, tabs and Rx streams, and onStart/onResume send presenter
 * payloads and open page-view timing. The presenter calls back through the ViewCallback overrides
 * to put badges on the follow tab and rename the nearby tab, while tab and page changes go through
 * a PublishSubject that is read in pairs for switch tracking.
 */
package com.lorvodex.xhs.indexnew

import app.nearby.tab.ViewCallback
import app.nearby.tab.NearbyTabPresenter as IndexHomePresenter
import app.nearby.tab.DefaultStringD as CheckRedDotAction
import app.nearby.tab.DefaultStringC as CheckLiveAction
import app.nearby.tab.DefaultStringB as CheckNearbyAction
import app.nearby.tab.DefaultObject as ViewCreatedAction
import app.nearby.tab.DefaultStringA as LoadNearbyMapTabView
import app.nearby.tab.DualDraftHolder as LocationUpdatedAction
import l.f0.w1.skin.ThemeUtils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.uber.autodispose.AutoDispose
import com.lorvodex.account.navigation.LoginNavigator
import com.lorvodex.account.navigation.LoginRequest
import com.lorvodex.account.state.Login
import com.lorvodex.alioth.GlobalSearchHost
import com.lorvodex.alioth.config.SearchConfigManager
import com.lorvodex.alioth.entities.SearchEntrance
import com.lorvodex.alioth.history.SearchHistoryConfig
import com.lorvodex.alioth.widgets.searchbar.SearchToolBar
import com.lorvodex.android.xhscomm.router.Routers
import app.config.FeatureSwitch as ConfigManager
import com.lorvodex.entities.event.HomeRefreshEvent
import com.lorvodex.entities.event.RefreshCurrentTabEvent
import com.lorvodex.lbs.XhsLocationManager
import com.lorvodex.map.core.MapManager
import com.lorvodex.matrix.base.BubbleTips
import com.lorvodex.matrix.base.configs.MatrixConfigs
import com.lorvodex.matrix.base.refresh.BackRefreshListener
import com.lorvodex.matrix.base.refresh.ExploreRefreshListener
import app.log.ErrorLogger as MatrixLog
import com.lorvodex.matrix.base.utils.expandClickArea
import com.lorvodex.matrix.base.widgets.LoopGifView
import com.lorvodex.matrix.explorefeed.refactor.SmoothExploreFragment
import com.lorvodex.matrix.explorefeed.widgets.ExploreScrollableViewPager
import com.lorvodex.matrix.explorefeed.widgets.UserTipClickGuideManager
import com.lorvodex.matrix.follow.doublerow.DoubleRowFollowFeedFragment
import com.lorvodex.matrix.noteguide.CapaNoteGuideManger
import com.lorvodex.matrix.notice.entities.TabTipInfo
import com.lorvodex.matrix.notice.widgets.TabTipManager
import com.lorvodex.matrix.v2.follow.facede.FollowFragment
import com.lorvodex.matrix.v2.nearby.facede.NearbyFragment
import com.lorvodex.matrix.v2.nearby.map.NearbyMapNewActivity
import com.lorvodex.matrix.v2.nearby.map.widget.NearbyMapTabView
import com.lorvodex.android.xhscomm.CommBridge
import app.module.ModuleLoader
import app.tracker.ShareSheetBuilder as TrackerBuilder
import app.proto.model.ActionType
import com.lorvodex.tracker.model.GotoType
import app.proto.model.PageInstance as PageEvent
import app.proto.model.TargetType2
import app.util.ListUtils
import app.util.ScreenUtils
import com.lorvodex.utils.ext.clicksDebounced
import app.ui.isVisible
import app.ui.setGone
import app.ui.setVisibilityWith
import app.ui.setVisible
import com.lorvodex.utils.ext.subscribeWithCrash
import com.lorvodex.utils.ext.throttleClick
import com.lorvodex.utils.listener.OnPageSelectedListener
import com.lorvodex.utils.rxbus.BusEvent
import app.eventbus.RxBus
import com.lorvodex.widgets.BadgeView
import app.widgets.ImageParams
import com.lorvodex.widgets.XYTabLayout
import com.lorvodex.widgets.toast.XYToast
import app.index.layouts.IndexNewHomeInflater
import com.lorvodex.xhs.R
import com.lorvodex.xhs.activity.fragment.base.LazyLoadBaseFragment
import com.lorvodex.xhs.app.OtherApplication
import com.lorvodex.xhs.campaign.CampaignDrawableLoader
import com.lorvodex.xhs.campaign.CampaignUtils
import com.lorvodex.xhs.homepage.LiveTabTracker
import app.index.builders.content.ContentParentDependencies
import campaign.CampaignTracker
import com.lorvodex.xhs.homepage.content.parent.track.follow.FollowTabTracker
import com.lorvodex.xhs.homepage.events.CampaignRefreshEvent
import app.recommend.user.RecUserWithFormatAvatar as FollowTabRecUser
import app.discover.launch.CapaEntry
import app.discover.launch.CapaModule
import app.discover.launch.HeyEntry
import app.discover.launch.HeyModule
import app.core.main.storage.KeyValueStore
import app.log.AppLogger
import com.lorvodex.xhs.widget.HomeCampaignPopupWindow
import skin.settings.SkinManager
import com.lorvodex.xhstheme.arch.BaseIndexFragment
import l.f0.w1.skin.TitleStyler

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.sentry.core.Sentry

import java.util.concurrent.TimeUnit

class IndexHomeFragment : LazyLoadBaseFragment(), ViewCallback, BaseIndexFragment, SkinManager.SkinChangeListener, ContentParentDependencies {
    /**
     * Built on first use with this fragment as its callback. LazyThreadSafetyMode.NONE means it
     * must only be touched from one thread, which here is the main thread. onDestroy tears it down
     * through getTracker().destroy().
     */
    private val mPresenter: IndexHomePresenter by lazy(LazyThreadSafetyMode.NONE) {
        IndexHomePresenter(this)
    }
    /**
     * Four badges share the follow tab, tab 0. followBadge has no text, and showing it is tracked
     * as a red-dot impression. unreadBadge shows a number, followLiveBadge shows live text, and
     * followCountBadge goes with the avatar title. Each one stays null until a method first needs
     * it, and most show paths hide or defer to the others.
     */
    private var followBadge: BadgeView? = null
    private var unreadBadge: MyBadgeView? = null
    private var followLiveBadge: MyBadgeView? = null
    /**
     * Epoch millis when the open page-view session began, or 0 when no session is open.
     * logFragmentEnd returns early on 0 and always resets the field to 0 after logging.
     */
    private var pageStartTime = 0L
    /**
     * Page last recorded by onPageIndexChanged. It is -1 until the first page change, and until
     * then onPause and onResume log no session.
     */
    private var lastPageIndex = -1
    /**
     * Position recorded by setCurrentTab and selectTab, -1 until one of them runs.
     * refreshCurrentTab, openCampaign and the tip-click filter read this value rather than asking
     * the pager.
     */
    private var mCurrentItem: Int = -1
    /**
     * True while a page-view session is open. Start is logged only when this is false and end only
     * when it is true, so the two always alternate.
     */
    private var fragmentVisible: Boolean = false
    private var followLive: Boolean = false
    /**
     * Tip held by setPendingTip until onResume runs while the fragment is visible. It is then
     * shown through openCampaign and cleared.
     */
    private var pendingTip: TabTipInfo? = null
    internal var tabTipManager: TabTipManager? = null
    private var nearbyMapTab: NearbyMapTabView? = null
    /**
     * Custom nearby title loaded from storage by loadNearbyTab. Empty means initTabTitles falls
     * back to the R.string.nearby_feed string.
     */
    private var nearbyTabName: String = ""

    private var pagerAdapter: IndexHomePagerAdapterV2? = null

    private val mIndexNearFragment : NearbyFragment by lazy(LazyThreadSafetyMode.NONE) {
        NearbyFragment()
    }
    private val mNewIndexExploreFragment : Fragment by lazy(LazyThreadSafetyMode.NONE) {
        SmoothExploreFragment()
    }
    private val mFollowFragment : FollowFragment by lazy(LazyThreadSafetyMode.NONE) {
        FollowFragment()
    }

    /**
     * Listing the three lazies here forces all of them at construction. The order follow, explore,
     * nearby defines positions 0, 1 and 2, which every hard-coded index in this class relies on
     * when the V2 adapter is off.
     */
    private val pageFragments: MutableList<Fragment> = mutableListOf(mFollowFragment, mNewIndexExploreFragment, mIndexNearFragment)
    /**
     * Filled by initTabTitles in the same order as pageFragments. IndexPagerAdapter and the V2
     * adapter read titles from it, and showToast rewrites its last entry.
     */
    private val pageTitles = mutableListOf<String>()

    /**
     * Tab the user was on before the latest change. Both tab-change events capture it as their
     * origin, and it is updated only in onTabSelected and once when the pager is first set up.
     */
    private var selectedIndex: Int = -1

    private var followCountBadge: BadgeView? = null
    private var campaignPopup: HomeCampaignPopupWindow? = null
    /**
     * Receives one TabChangeEvent from the pager listener and one from the tab listener per
     * switch. onActivityCreated consumes them two at a time for tracking.
     */
    private var mTrackTabChangeObservable = PublishSubject.create<TabChangeEvent>()

    private var useDefaultTab = false
    /**
     * Gets the user-visible hint only while the fragment is resumed. The search bubble subscribes
     * to false values so it is dismissed early when the page is hidden.
     */
    private val visibleChangeSubject = PublishSubject.create<Boolean>()

    private fun setNavigationVisible(visible: Boolean) {
        view?.findViewById<TextView>(R.id.homeNavigationText)?.setVisibilityWith(visible)
    }

    /**
     * Shows the follow tab's text-less badge unless the live badge is already on screen. The badge
     * is created once, anchored to tab 0's view. Each call that reaches show also sends a red-dot
     * impression.
     */
    override fun hideLoading() {
        if (followLiveBadge?.isShown == true) return
        if (followBadge == null) {
            // Requires the view and the tabs to exist. The as View cast throws if tab 0 is
            // missing.
            val parentView = view!!.findViewById<XYTabLayout>(R.id.tabs)!!.getTabAt(0)?.view as View
            followBadge = createBadge(parentView, isUnread = false)
        }
        followBadge?.show()
        FollowTabTracker.trackRedDotImpression()
    }

    override fun onFirstLoad() {}

    /**
     * Sets up the campaign entrance from FeatureSwitch config. With no event, or an event without
     * an id, the button is hidden and nothing else happens.
     */
    fun showCampaignButton() {
        if (context == null) {
            return
        }

        val campaignConfig = ConfigManager.getConfig().mCampaignEvent
        if (campaignConfig == null || campaignConfig.eventId == null) {
            view?.findViewById<LoopGifView>(R.id.homeCampaignBtn)?.setGone()
            return
        }
        view?.findViewById<LoopGifView>(R.id.homeCampaignBtn)?.setVisible()

        // The first time an event id is seen, it is stored and the clicked flag is reset. This
        // makes a new campaign start with its fresh image again.
        val isNewCampaignEvent = CampaignUtils.isNewEvent(campaignConfig.eventId)
        if (isNewCampaignEvent) {
            CampaignUtils.saveEventId(campaignConfig.eventId)
            CampaignUtils.setPopupIconClicked(false)
        }

        view!!.findViewById<LoopGifView>(R.id.homeCampaignBtn)!!.loopCount = campaignConfig.imageLoop
        // The fresh image is shown while the event is new or the button has not been clicked yet,
        // and the clicked image otherwise. An impression is tracked on every call, whichever image
        // shows.
        val showImageUrl = if (isNewCampaignEvent || !CampaignUtils.isPopupIconClicked()) campaignConfig.freshImageUrl else campaignConfig.clickedImageUrl
        val iv = view!!.findViewById<LoopGifView>(R.id.homeCampaignBtn)!!
        iv.setImageUrl(showImageUrl)

        CampaignTracker.INSTANCE.trackClick(ActionType.impression, "entrance_button", campaignConfig.freshImageUrl)

        // Clicks are throttled. The click area is widened by 10f, a value in whatever unit
        // expandClickArea takes.
        view?.findViewById<LoopGifView>(R.id.homeCampaignBtn)?.throttleClick {
            jumpToCampaign(campaignConfig.freshImageUrl, campaignConfig.clickedImageUrl, campaignConfig.link, campaignConfig.imageLoop)
        }

        view?.findViewById<LoopGifView>(R.id.homeCampaignBtn)?.expandClickArea(10f)
        // The popup image is not loaded while the message mask guide is showing, or once the
        // fragment has no context. DrawableLoadedHandler receives the config and this fragment.
        if (UserTipClickGuideManager.msgMaskShown) {
            return
        }
        val applicationContext = context?.applicationContext ?: return
        CampaignDrawableLoader.loadImage(applicationContext, campaignConfig.popupImageUrl, DrawableLoadedHandler(campaignConfig, this))
    }

    /**
     * Inflates the topStyle2 header and shows its search icon. A ViewStub can be inflated only
     * once, so this and inflateSearchStyle are mutually exclusive, and onViewCreated picks one of
     * them.
     */
    fun initSearchTips() {
        view!!.findViewById<ViewStub>(R.id.topStyle2)!!.inflate()
        view?.findViewById<ImageView>(R.id.search)?.setVisible()
        // The stored value 1 means the bubble was already scheduled once. A missing value defaults
        // to -1, which counts as not shown.
        val searchTipsShown = KeyValueStore.getDefault().getInt("search_tips", -1) == 1
        if (!(searchTipsShown || UserTipClickGuideManager.msgMaskShown)) {
            // This subject is handed to BubbleTips, and every emission on it opens search through
            // jumpToSearch.
            val delayAction = PublishSubject.create<Unit>()
            delayAction.subscribeWithCrash(this, {
                jumpToSearch()
            }, MatrixLog::logError
            )
            // Timeline: 1 second after this call the bubble is shown on the main thread, if the
            // search icon still exists. The value passed on is a nullable dismiss function. 4
            // seconds later that function is invoked, so the bubble lives about four seconds
            // unless visibleChangeSubject emits false first and dismisses it early.
            val showTips = Observable.just(delayAction)
                    .delay(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { subject ->
                        val searchView = view?.findViewById<ImageView>(R.id.search)
                        if (searchView != null) {
                            BubbleTips.show(searchView, resources.getString(R.string.matrix_search_tips), subject)
                        } else {
                            null
                        }
                    }
                    .doOnNext { dismiss ->
                        visibleChangeSubject.filter { !it }.subscribeWithCrash(this) { dismiss?.invoke() }
                    }
                    .delay(4, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
            showTips.subscribeWithCrash(this, { dismiss -> dismiss?.invoke() }, MatrixLog::logError)
            // The flag is written at scheduling time, not when the bubble actually appears. A
            // bubble skipped because the icon vanished is still counted as shown.
            KeyValueStore.getDefault().putInt("search_tips", 1)
        }
        // Icon taps are debounced and open search directly, whether or not the bubble was ever
        // shown.
        view?.findViewById<ImageView>(R.id.search)?.clicksDebounced()?.subscribeWithCrash(this) { jumpToSearch() }
    }

    /**
     * Uses the first explore search config, or null when there is none. Whether history is open is
     * passed in inverted. The cast requires the host context to be an Activity.
     */
    private fun jumpToSearch() {
        val searchConfigs = SearchConfigManager.getSearchConfigs(SearchEntrance.EXPLORE, !SearchHistoryConfig.isHistoryOpen())
        val configBean = searchConfigs?.firstOrNull()
        GlobalSearchHost.jumpToSearch(context as Activity, referPage = "explore_feed", abConfigBean = configBean)
    }

    /**
     * Reads the nearby tab label from the unencrypted kv_nearby_tab store. An empty default keeps
     * nearbyTabName empty, so the built-in title is used. It must run before initTabTitles to take
     * effect.
     */
    fun loadNearbyTab() {
        val kv = KeyValueStore.getUnencrypted("kv_nearby_tab")
        val nearbyTabString = kv.getString("tab", "")
        nearbyTabName = nearbyTabString
    }

    /**
     * Returns the page under the pager's current item as a BaseIndexFragment, or null when the
     * page is not one.
     */
    fun getCurrentFragment(): BaseIndexFragment? {
        try {
            // The first read of currentItem only probes that the view and pager exist. A
            // NullPointerException from either !! is reported to Sentry with its cause, and the
            // method returns null.
            view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem
        } catch (e: NullPointerException) {
            Sentry.captureException(Throwable("IndexHomeFragment getCurrentFragment()  Custom report", e.cause))
            return null
        }
        // In V2 mode the adapter supplies the fragment, and a null adapter gives null. Otherwise
        // the position indexes pageFragments directly.
        val currentFragment: Fragment?
        if (MatrixConfigs.isUseViewPagerAdapterV2()) {
            currentFragment = pagerAdapter?.getFragment(view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem)
        } else {
            currentFragment = pageFragments[view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem]
        }
        return currentFragment as? BaseIndexFragment
    }

    fun getPageFragments(): MutableList<Fragment> {
        return pageFragments
    }

    fun getCurrentItem(): Int {
        return mCurrentItem
    }

    fun getFollowCountBadge(): BadgeView? {
        return followCountBadge
    }

    fun getFollowFragment(): FollowFragment {
        return mFollowFragment
    }

    fun getFollowLiveBadge(): MyBadgeView? {
        return followLiveBadge
    }

    fun getUnreadBadge(): MyBadgeView? {
        return unreadBadge
    }

    fun getFollowBadge(): BadgeView? {
        return followBadge
    }

    fun getCampaignPopup(): HomeCampaignPopupWindow? {
        return campaignPopup
    }

    fun isFragmentVisible(): Boolean {
        return fragmentVisible
    }

    fun getNearbyFragment(): NearbyFragment {
        return mIndexNearFragment
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun getExploreFragment(): Fragment {
        return mNewIndexExploreFragment
    }

    /**
     * Builds a badge on the follow tab. Unread badges get a 4dp start margin and oval setting 5,
     * and the others get 0dp and 4. Both use the live tip background.
     */
    private fun createBadge(parent: View, isUnread: Boolean): BadgeView {
        val badge = BadgeView(activity, parent)
        badge.setBadgePosition(2)
        badge.setBadgeMargins(if (isUnread) ScreenUtils.dpToPx(4f) else ScreenUtils.dpToPx(0f), ScreenUtils.dpToPx(0f))
        badge.setBackgroundResource(R.drawable.icon_live_tab_tip_bg)
        badge.setOvalShape(if (isUnread) 5 else 4)
        return badge
    }

    /**
     * Builds the text badge used for unread counts and live text: centered, 8f text size, offset
     * 6dp.
     */
    private fun createMyBadge(parent: View): MyBadgeView {
        val badge = MyBadgeView(activity, parent)
        badge.badgePosition = 2
        badge.setOffsets(ScreenUtils.dpToPx(6f), 0)
        badge.gravity = Gravity.CENTER
        badge.setBackgroundResource(R.drawable.icon_live_tab_tip_bg)
        badge.textSize = 8f
        return badge
    }

    /**
     * Sends one tab-switch event. The origin page comes from getFeedType and the target from
     * getFeedTarget. Slides and clicks differ only in the click source. Example: from 1 to 2 by
     * slide tracks explore_feed as the page, nearby_feed_target as the target, with goto_by_slide.
     * Calls where from equals to send nothing.
     */
    private fun trackTabSwitch(from: Int, to: Int, isQuickChange: Boolean) {
        if (from == to) {
            return
        }
        val pageEvent = getFeedType(from)
        val targetType = getFeedTarget(to)
        val gotoType = if (isQuickChange) GotoType.goto_by_slide else GotoType.goto_by_click
        val trackerBuilder = TrackerBuilder()
        trackerBuilder.withEvent {
            setTargetType(targetType)
            setClickSource(gotoType.clickSource)
        }
        trackerBuilder.withPage { setPageInstance(pageEvent) }
        trackerBuilder.track()
    }

    /**
     * Makes the selected tab's text bold and the rest regular, and styles each title through
     * TitleStyler. The first loop stops at the first missing tab.
     */
    private fun styleTabs(tabLayout: XYTabLayout?) {
        if (tabLayout == null) {
            return
        }
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: return
            val textView = tab.view as TextView
            textView.typeface = if (tab.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            TitleStyler.style(textView)
        }
        val tabCount = view!!.findViewById<XYTabLayout>(R.id.tabs)!!.tabCount
        // A second pass aligns every existing tab view to start and vertical center. Tabs that do
        // not exist give null and are skipped by the safe call.
        for (i in 0..tabCount) {
            view!!.findViewById<XYTabLayout>(R.id.tabs)!!.getTabAt(i)?.apply {
                (tabView as XYTabLayout.TabView).setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            }
        }
    }

    fun setCampaignPopup(popup: HomeCampaignPopupWindow?) {
        campaignPopup = popup
    }

    /**
     * Replaces tab 0's text. The padding grows by 4dp for the avatar title and shrinks by 4dp on
     * restore, so each non-restore call must be paired with one restore call. Example: at 2x
     * density, padding 20px becomes 28px and then returns to 20px. Two non-restore calls in a row
     * would leave 36px.
     */
    private fun setFollowTabTitle(title: CharSequence, isRestore: Boolean) {
        val textView = view?.findViewById<XYTabLayout>(R.id.tabs)?.getTabAt(0)?.view ?: return
        textView.setAllCaps(false)
        val paddingLeft = if (isRestore) textView.paddingLeft - ScreenUtils.dpToPx(4f) else textView.paddingLeft + ScreenUtils.dpToPx(4f)
        textView.setPadding(paddingLeft, textView.paddingTop, textView.paddingRight, textView.paddingBottom)
        textView.text = title
    }

    fun openCampaign(target: String?, msg: String?, icon: String?) {
        // 附近tab上不展示空的或附近的提示
        if (mCurrentItem == 2 && (target.isNullOrEmpty() || target == "nearby_feed")) {
            return
        }
        // The tip's click action switches the pager to follow (0) when the target is follow_feed,
        // and to nearby (2) for any other target, including null. A null message becomes an empty
        // string.
        tabTipManager?.let {
            it.showTip(target, msg ?: "", icon, {
                selectTab(if (target == "follow_feed") 0 else 2)
            })
        }
    }

    /**
     * On the first click, marks the popup icon as clicked and swaps to the clicked image, but only
     * when it differs from the fresh one. Every click opens the link through Routers. Nothing
     * happens without a context.
     */
    fun jumpToCampaign(freshImageUrl: String, clickedImageUrl: String, link: String, imageLoop: Int) {
        val context = context ?: return
        if (!CampaignUtils.isPopupIconClicked()) {
            CampaignUtils.setPopupIconClicked(true)
            if (freshImageUrl != clickedImageUrl) {
                view!!.findViewById<LoopGifView>(R.id.homeCampaignBtn)!!.loopCount = imageLoop
                view!!.findViewById<LoopGifView>(R.id.homeCampaignBtn)!!.setImageUrl(clickedImageUrl)
            }
        }
        Routers.build(link).open(context)
    }

    fun setPendingTip(tip: TabTipInfo?) {
        pendingTip = tip
    }

    /**
     * Dispatch for the RxBus stream opened in onAttach. Event types other than these two are
     * ignored.
     */
    private fun handleBusEvent(event: BusEvent) {
        if (event is RefreshCurrentTabEvent) {
            refreshCurrentTab()
            return
        }
        if (event is HomeRefreshEvent) {
            onEvent(event)
        }
    }

    /**
     * Applies each recommended user only when neither the count badge nor the live badge is
     * showing and the pager is not on the follow tab. The empty branches are there so those two
     * badges win.
     */
    override fun bindEvents(recUserSubject: io.reactivex.subjects.BehaviorSubject<FollowTabRecUser>) {
        recUserSubject
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        { recUser ->
                            if (followCountBadge?.isShown == true) {
                            } else if (followLiveBadge?.isShown == true) {
                            } else if (view?.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)?.currentItem != 0) {
                                // Order: the avatar title goes in first, with its 4dp padding
                                // increase, and then the impression is tracked. updateFollowBadge
                                // then swaps the text-less badge for the count badge, and finally
                                // the follow feed is told which user was recommended.
                                setFollowTabTitle(recUser.avatarSpannableString, false)
                                FollowTabTracker.trackAvatarImpression(recUser.userId)
                                updateFollowBadge()
                                showFollowRecommendUser(recUser.userId)
                            }
                        }, MatrixLog::logError
                )
    }

    fun getTracker(): IndexHomePresenter {
        return mPresenter
    }

    /**
     * Forwards a target note to the explore page, index 1, when it is a SmoothExploreFragment.
     * Null id and source become empty strings.
     */
    fun setExploreTarget(noteId: String?, source: String?) {
        val exploreFragment = if (MatrixConfigs.isUseViewPagerAdapterV2()) pagerAdapter?.getFragment(1) else pageFragments[1]
        if (exploreFragment is SmoothExploreFragment) {
            val targetFragment = (if (MatrixConfigs.isUseViewPagerAdapterV2()) pagerAdapter?.getFragment(1) else pageFragments[1]) as? SmoothExploreFragment
            targetFragment?.setTargetNote(noteId ?: "", source ?: "")
        }
    }

    override fun setTabSelected(selected: Boolean) {}

    fun getTabChangeSubject(): PublishSubject<TabChangeEvent> {
        return mTrackTabChangeObservable
    }

    /**
     * Opens the nearby map only when the stored bd_map_available flag is true and MapManager has a
     * map context. Otherwise it shows a toast and writes the flag as false, so a missing context
     * also clears a stored true.
     */
    fun showNearbyMap() {
        val activity = activity ?: return
        val mapContext = MapManager.getMapContext()
        val isAvailable = KeyValueStore.getDefault().getBoolean("bd_map_available", false)
        AppLogger.logInfo("Nearby", "map context is: " + mapContext + ", available is: " + isAvailable)
        if (!isAvailable || mapContext == null) {
            XYToast.show(activity.resources.getString(R.string.map_unavailable))
            KeyValueStore.getDefault().putBoolean("bd_map_available", false)
            return
        }
        // The map centers on the selected location when there is one, and otherwise on the user's
        // last location. Both pairs of coordinates may be null when no location is known.
        val userLocation = XhsLocationManager.getInstance(activity.application).getLastLocation()
        var targetLocation = XhsLocationManager.getInstance(activity.application).getSelectedLocation()
        if (targetLocation == null) {
            targetLocation = userLocation
        }
        val intent = Intent(activity, NearbyMapNewActivity::class.java)
        intent.putExtra("lat", targetLocation?.latitude)
        intent.putExtra("lon", targetLocation?.longtitude)
        intent.putExtra("user_lat", userLocation?.latitude)
        intent.putExtra("user_lon", userLocation?.longtitude)
        activity.startActivityForResult(intent, 1000)
    }

    /**
     * Alternative header: inflates topStyle2 but hides its search icon, and sets up no tips or
     * click handling.
     */
    fun inflateSearchStyle() {
        view!!.findViewById<ViewStub>(R.id.topStyle2)!!.inflate()
        view?.findViewById<ImageView>(R.id.search)?.setGone()
    }

    /**
     * Selected tabs use the skin's red and unselected tabs the skin's gray. Called from
     * onViewCreated and on every skin change. It returns before styling while the tab layout is
     * not in the view.
     */
    fun applySkin() {
        val selectedColor = ThemeUtils.getSkinColor(R.color.xhsTheme_colorRed)
        val unselectedColor = ThemeUtils.getSkinColor(R.color.xhsTheme_colorGray5_new)
        if (view?.findViewById<XYTabLayout>(R.id.tabs) == null) {
            return
        }
        view!!.findViewById<XYTabLayout>(R.id.tabs)!!.setTabTextColors(selectedColor, unselectedColor)
        styleTabs(view?.findViewById(R.id.tabs))
    }

    /**
     * Appends three titles in page order. Explore uses R.string.recommend when the recommend-tab
     * filter is on. Because it appends, more than one call per pageTitles list would leave extra
     * entries past index 2.
     */
    fun initTabTitles() {

        val followFeedString = activity!!.getString(R.string.index_tab_follow)
        pageTitles.add(followFeedString)
        val exploreTab: Int = if (MatrixConfigs.isFilterRecommendTab()) R.string.recommend else R.string.index_tab_explore
        val exploreFeedString = activity!!.getString(exploreTab)
        pageTitles.add(exploreFeedString)
        val nearbyTab: Int = R.string.nearby_feed

        val nearbyTitle = if (nearbyTabName.isNotEmpty()) nearbyTabName else activity!!.getString(nearbyTab)
        pageTitles.add(nearbyTitle)
    }

    /**
     * Renames the last tab, nearby, when the given name differs from its stored title. An empty
     * name maps to the built-in nearby string. It does nothing when there are no titles yet or the
     * activity is gone or destroyed.
     */
    override fun showToast(name: String) {
        if (pageTitles.size > 0 && activity != null) {
            val hostActivity = activity
            if (hostActivity != null && !hostActivity.isDestroyed) {
                if (name != pageTitles[pageTitles.size - 1]) {
                    try {
                        val convertName = if (name == "") activity!!.getString(R.string.nearby_feed) else name
                        // The stored title is updated right away, and the visible tab text is
                        // updated on the UI thread. The adapter is not notified; the TextView is
                        // set directly. Any exception along the way is logged rather than thrown.
                        pageTitles[pageTitles.size - 1] = convertName
                        val uiActivity = activity ?: return
                        uiActivity.runOnUiThread {
                            val tab = view?.findViewById<XYTabLayout>(R.id.tabs)?.getTabAt(pageTitles.size - 1)
                            if (tab != null) {
                                (tab.view as TextView).text = convertName
                            }
                        }
                    } catch (e: Exception) {
                        MatrixLog.logError(e)
                    }
                }
            }
        }
    }

    /**
     * Only hides the live badge. The other follow-tab badges are left as they are.
     */
    override fun onRefresh() {
        followLiveBadge?.hide()
    }

    fun isFollowLive(): Boolean {
        return followLive
    }

    /**
     * Makes the live badge the only badge on the follow tab by hiding the other three before
     * showing it with the new text.
     */
    fun showFollowLiveText(text: String) {
        followLiveBadge?.text = text
        followBadge?.hide()
        unreadBadge?.hide()
        followCountBadge?.hide()
        followLiveBadge?.show()
    }

    /**
     * Only forwards the user when the follow page is a DoubleRowFollowFeedFragment. Other page
     * types ignore it.
     */
    private fun showFollowRecommendUser(userId: String) {
        if (pageFragments[0] is DoubleRowFollowFeedFragment) {
            (pageFragments[0] as DoubleRowFollowFeedFragment).showRecommendUser(userId)
        }
    }

    /**
     * Anchors tab tips inside homeViewAnchor. follow_feed tips point at tab 0, and every other
     * type, nearby_feed included, points at tab 2.
     */
    fun setupTabTips() {
        tabTipManager = TabTipManager(
                view!!.findViewById<ConstraintLayout>(R.id.homeViewAnchor)!!, object : TabTipManager.AnchorProvider {
            override fun getAnchorView(type: String): View? {
                var tab: XYTabLayout.Tab? = null
                when (type) {
                    "follow_feed" -> {
                        tab = view!!.findViewById<XYTabLayout>(R.id.tabs)!!.getTabAt(0)
                    }
                    "nearby_feed" -> {
                        tab = view!!.findViewById<XYTabLayout>(R.id.tabs)!!.getTabAt(2)
                    }
                    else -> {
                        tab = view!!.findViewById<XYTabLayout>(R.id.tabs)!!.getTabAt(2)
                    }
                }
                return tab?.view
            }
        })
        tabTipManager?.let {
            // Tip clicks refresh the current page only while the follow tab is recorded as
            // current. The subscription is tied to this fragment through subscribeWithCrash.
            it.tabTipClicks.filter { mCurrentItem == 0 }.subscribeWithCrash(this) {
                refresh()
            }
        }
    }

    /**
     * Puts a NearbyMapTabView on tab 2 only once. After the first call the view and its attributes
     * stay fixed, and a null context skips creation until a later call.
     */
    private fun showNearbyMapTab(tabAttributes: String) {
        if (nearbyMapTab == null) {
            val context = context
            if (context != null) {
                val tabView = NearbyMapTabView(context)
                tabView.setTabAttributes(tabAttributes)
                nearbyMapTab = tabView
                view!!.findViewById<XYTabLayout>(R.id.tabs)!!.getTabAt(2)?.setCustomView(nearbyMapTab)
            }
        }
    }

    /**
     * Creates the count badge hidden on first use, hides the text-less badge if it shows, then
     * shows the count badge. Requires the view and tab 0 to exist.
     */
    fun updateFollowBadge() {
        if (followCountBadge == null) {
            val parentView = view!!.findViewById<XYTabLayout>(R.id.tabs)!!.getTabAt(0)?.view as View
            followCountBadge = createBadge(parentView, isUnread = true)
            followCountBadge?.hide()
        }
        if (followBadge?.isShown == true) {
            followBadge?.hide()
        }
        followCountBadge?.show()
    }

    /**
     * Passes the highlighted user to the follow page only when it is a
     * DoubleRowFollowFeedFragment. Null becomes an empty string.
     */
    fun setFollowFeedSource(userId: String?) {
        val followFragment = pageFragments[0]
        if (followFragment is DoubleRowFollowFeedFragment) {
            followFragment.setHighlightUserId(userId ?: "")
        }
    }

    /**
     * Loads the Hey module through ModuleLoader.load, casts it, and opens it with the home_tab
     * source. The cast throws if the loaded module is not a HeyModule.
     */
    fun openHeyModule() {
        if (activity != null) {
            val heyService = (ModuleLoader.load(HeyEntry::class.java).module as HeyModule)
            heyService.openHey(activity!!, "home_tab")
        }
    }

    /**
     * Shows the live badge on tab 0, creating it on first call, and sets followLive. The
     * impression is tracked only when isReadyToLoad() is true. The visible argument only decides
     * whether the live icon is drawn at the left of the text.
     */
    override fun setVisible2(visible: Boolean) {
        if (followLiveBadge == null) {
            val parentView = view!!.findViewById<XYTabLayout>(R.id.tabs)!!.getTabAt(0)?.tabView as View
            followLiveBadge = createMyBadge(parentView)
        }

        followLive = true
        if (isReadyToLoad()) {
            LiveTabTracker.trackLiveImpression()
        }
        showFollowLiveText(getString(R.string.follow_live))
        // The badge's layout params must be MarginLayoutParams, or this cast throws.
        val lp = followLiveBadge?.layoutParams as ViewGroup.MarginLayoutParams
        // The badge wraps its text with zero margins and 3dp by 1dp padding, unlike the fixed 14dp
        // square used for the unread count.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.setMargins(0, 0, 0, 0)
        followLiveBadge?.layoutParams = lp
        followLiveBadge?.setPaddingRelative(ScreenUtils.dpToPx(3f).toInt(), ScreenUtils.dpToPx(1f).toInt(), ScreenUtils.dpToPx(3f).toInt(), ScreenUtils.dpToPx(1f).toInt())
        followLiveBadge?.setBackground(ThemeUtils.getSkinDrawable(R.drawable.icon_live_tab_tip_bg))
        var leftDrawable: Drawable? = null
        if (visible) {
            leftDrawable = ThemeUtils.getSkinDrawable(R.drawable.live_tab_icon)
        }
        followLiveBadge?.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null)
        followLiveBadge?.requestLayout()
    }

    /**
     * With a single page, always refreshes page 0. With more pages, only the explore page
     * (mCurrentItem 1) is refreshed, preferring onExploreRefresh when the fragment supports it. On
     * follow or nearby this does nothing. In V2 mode with a null adapter the size is null and the
     * single-page branch is skipped.
     */
    fun refreshCurrentTab() {
        val size = if (MatrixConfigs.isUseViewPagerAdapterV2()) (pagerAdapter?.fragments?.size) else pageFragments.size
        if (size == 1) {
            val targetFragment = if (MatrixConfigs.isUseViewPagerAdapterV2()) pagerAdapter?.getFragment(0) else pageFragments[0]
            (targetFragment as? BaseIndexFragment)?.refresh()
        } else {
            if (mCurrentItem == 1) {
                val targetFragment = if (MatrixConfigs.isUseViewPagerAdapterV2()) pagerAdapter?.getFragment(mCurrentItem) else pageFragments[mCurrentItem]
                if (targetFragment is ExploreRefreshListener) {
                    targetFragment.onExploreRefresh()
                } else {
                    (targetFragment as BaseIndexFragment).refresh()
                }
            }
        }
    }

    /**
     * Shows an unread count on tab 0, creating the badge on first call. It returns without
     * updating when the unread badge is already visible, so a shown number is not replaced until
     * the badge is hidden, or when the live badge is showing.
     */
    override fun setProgress(progress: Int) {
        if (unreadBadge == null) {
            val parentView = view!!.findViewById<XYTabLayout>(R.id.tabs)!!.getTabAt(0)?.tabView as View
            unreadBadge = createMyBadge(parentView)
        }
        if (unreadBadge != null && unreadBadge?.isShown == true) return
        if (followLiveBadge != null && followLiveBadge?.isShown == true) return
        if (unreadBadge == null) return
        // The cast requires FrameLayout params. The badge is a 14dp square with a 5dp end margin,
        // 1dp padding and the number background. Example: progress 3 shows the text 3 and sends a
        // red-dot impression.
        var lp = unreadBadge?.layoutParams as FrameLayout.LayoutParams
        lp.width = ScreenUtils.dpToPx(14f).toInt()
        lp.height = ScreenUtils.dpToPx(14f).toInt()
        lp.setMargins(0, 0, ScreenUtils.dpToPx(5f).toInt(), 0)
        unreadBadge?.layoutParams = lp
        unreadBadge?.setPaddingRelative(ScreenUtils.dpToPx(1f).toInt(), ScreenUtils.dpToPx(1f).toInt(), ScreenUtils.dpToPx(1f).toInt(), ScreenUtils.dpToPx(1f).toInt())
        unreadBadge?.setBackgroundResource(R.drawable.icon_number_tip_bg)
        unreadBadge?.requestLayout()
        unreadBadge?.text = "$progress"
        unreadBadge?.show()
        FollowTabTracker.trackRedDotImpression()
    }

    /**
     * Reports the explore page's own active state, and false when that page is missing or is not a
     * SmoothExploreFragment.
     */
    override fun isActive(): Boolean {
        val currentFragment = if (MatrixConfigs.isUseViewPagerAdapterV2()) pagerAdapter?.getFragment(1) else getExploreFragment()
        if (currentFragment is SmoothExploreFragment) {
            return currentFragment.isActive()
        }
        return false
    }

    /**
     * Refreshes the current page the normal way, never the back-click path.
     */
    override fun refresh() {
        refreshCurrentFragment(false)
    }

    /**
     * Order matters here. loadNearbyTab must precede initTabTitles, and the titles must exist
     * before either adapter is built, because both adapters read pageTitles.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val capaService = (ModuleLoader.get(CapaEntry::class.java).module as CapaModule)
        capaService.onHomePageCreated(activity!!, view!!.findViewById<FrameLayout>(R.id.container))
        //初始化附近tab文案
        loadNearbyTab()
        view!!.findViewById<TextView>(R.id.homeNavigationText)!!.setOnClickListener {
            LoginNavigator.setRequest(LoginRequest(activity!!, 0))
            LoginNavigator.start()
        }

        mPresenter.bindPayload(LoadNearbyMapTabView())
        initTabTitles()
        // Horizontal swiping is turned off through setCanScrollHorizontally(false). An offscreen
        // limit of 3 keeps all three pages alive.
        view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.setCanScrollHorizontally(false)
        view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.offscreenPageLimit = 3
        if (MatrixConfigs.isUseViewPagerAdapterV2()) {
            pagerAdapter = IndexHomePagerAdapterV2(childFragmentManager, pageTitles)
            view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.adapter = pagerAdapter
        } else {
            view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.adapter = IndexPagerAdapter(childFragmentManager)
        }
        view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.addOnPageChangeListener(object : OnPageSelectedListener() {
            // selectedIndex is sent before setCurrentTab, so the event carries the page being
            // left. Every adapter fragment must be a BaseIndexFragment, or the map cast throws.
            // Each one is told whether it matches the page at this position in pageFragments.
            override fun onPageSelected(position: Int) {
                mTrackTabChangeObservable.onNext(TabChangeEvent(ON_PAGER_SCROLLED, getSelectedIndex()))
                setCurrentTab(position)
                refreshFollowIfBadged(position)
                view!!.findViewById<SearchToolBar>(R.id.homeSearchToolBar)!!.onPageChanged(position)
                val fragmentList = if (MatrixConfigs.isUseViewPagerAdapterV2()) pagerAdapter?.fragments else getPageFragments()
                fragmentList?.map { it as BaseIndexFragment }?.forEach { it.setTabSelected(it == getPageFragments()[position]) }

                onPageIndexChanged(position)
            }
        })
        // A position from an earlier selectTab is applied first. Unless useDefaultTab is true, it
        // is then overwritten with page 1, explore.
        if (mCurrentItem != -1) {
            view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem = mCurrentItem
        }
        if (!useDefaultTab) {
            view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem = 1
        }
        // Seeds selectedIndex before the tab listeners exist, so the first switch reports the
        // starting page as its origin.
        selectedIndex = view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem
        view!!.findViewById<XYTabLayout>(R.id.tabs)!!.setupWithViewPager(view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager))
        view!!.findViewById<XYTabLayout>(R.id.tabs)!!.addOnTabSelectedListener(object : XYTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XYTabLayout.Tab?) {
                // Reselecting the follow tab while live consumes the live state: the flag is
                // cleared, the badge is hidden and a live click is tracked.
                if (view!!.findViewById<XYTabLayout>(R.id.tabs)!!.selectedTabPosition == 0 && isFollowLive()) {
                    setFollowLive(false)
                    getFollowLiveBadge()?.hide()
                    LiveTabTracker.trackLiveClick()
                }

                // With the nearby filter on, reselecting tab 2 opens the map instead of
                // refreshing. Any other reselect refreshes the current page when it is a
                // BaseIndexFragment.
                if (tab != null && tab.position == 2 && MatrixConfigs.isFilterNearbyTab()) {
                    showNearbyMap()
                    return
                }
                val currentFragment: Fragment? = if (MatrixConfigs.isUseViewPagerAdapterV2()) pagerAdapter?.getFragment(view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem)
                else getPageFragments()[view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem]
                (currentFragment as? BaseIndexFragment)?.refresh()
            }

            override fun onTabSelected(tab: XYTabLayout.Tab?) {
                // Selecting the nearby tab dismisses any tab tip. The change event is sent before
                // setSelectedIndex, so it still carries the previous tab.
                if (view!!.findViewById<XYTabLayout>(R.id.tabs)!!.selectedTabPosition == 0 && isFollowLive()) {
                    LiveTabTracker.trackLiveClick()
                }
                if (view!!.findViewById<XYTabLayout>(R.id.tabs)!!.selectedTabPosition == 2) {
                    tabTipManager?.dismiss()
                }
                mTrackTabChangeObservable.onNext(TabChangeEvent(ON_TAB_SCROLLED, getSelectedIndex()))
                styleTabs(view?.findViewById(R.id.tabs))
                setSelectedIndex(view!!.findViewById<XYTabLayout>(R.id.tabs)!!.selectedTabPosition)
                // The custom map tab takes its attributes from the tab's current text, and only
                // once, since showNearbyMapTab skips later calls.
                if (tab != null && tab.position == 2 && MatrixConfigs.isFilterNearbyTab()) {
                    showNearbyMapTab(tab.view.text.toString())
                }
            }

            override fun onTabUnselected(tab: XYTabLayout.Tab?) {}
        })
        styleTabs(view?.findViewById(R.id.tabs))

        // 两次切换为一组，用前一次的位置打点
        mTrackTabChangeObservable.observeOn(AndroidSchedulers.mainThread())
                .buffer(2)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    // Whichever event of a pair comes first decides click versus slide and
                    // supplies the origin. The destination is read from the tab layout when the
                    // pair is handled. Example: leaving explore for nearby yields a pair whose
                    // first event holds position 1 while the tabs report 2, so trackTabSwitch(1,
                    // 2, ...) runs.
                    if (ListUtils.isEmpty(it)) return@subscribe
                    if (it[0].type == ON_TAB_SCROLLED) {
                        trackTabSwitch(
                                it[0].position,
                                view!!.findViewById<XYTabLayout>(R.id.tabs)!!.selectedTabPosition,
                                isQuickChange = false
                        )
                    } else {
                        trackTabSwitch(
                                it[0].position,
                                view!!.findViewById<XYTabLayout>(R.id.tabs)!!.selectedTabPosition,
                                isQuickChange = true
                        )
                    }
                }, { MatrixLog.logError(it) })

        OtherApplication.getLocationObservable()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribeWithCrash { locationEvent ->
                    val curCity = locationEvent.getLocation()
                    // Each location event is passed on with the user's last location and a flag
                    // that is true when its source differs from OtherApplication.SOURCE_LBS.
                    // Events that arrive without an application context are dropped.
                    val application = context?.applicationContext as? Application
                    if (application != null) {
                        val userLocation = XhsLocationManager.getInstance(application).getLastLocation()
                        mPresenter.bindPayload(LocationUpdatedAction(curCity, userLocation, locationEvent.getSource() != OtherApplication.SOURCE_LBS))
                    }
                }

        RxBus.INSTANCE.observe(CampaignRefreshEvent::class.java)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    // A campaign refresh clears every follow-tab badge. Clearing the count badge
                    // also restores the plain follow title, with the 4dp padding undo, dismisses
                    // tips and turns off badge-driven refresh. Clearing the unread badge also
                    // resets followLive.
                    if (followBadge != null && followBadge?.isShown == true) {
                        followBadge?.hide()
                    }
                    if (followCountBadge != null && followCountBadge?.isShown == true) {
                        val title = activity!!.getString(R.string.index_tab_follow)
                        setFollowTabTitle(title, true)
                        if (followCountBadge != null) {
                            followCountBadge?.hide()
                        }
                        tabTipManager?.dismiss()
                        (getFollowFragment() as? DoubleRowFollowFeedFragment)?.setRefreshWithBadge(false)
                    }

                    if (unreadBadge != null && unreadBadge!!.isShown) {
                        unreadBadge?.hide()
                        setFollowLive(false)
                    }

                    if (followLiveBadge != null && followLiveBadge!!.isShown) {
                        followLiveBadge?.hide()
                    }
                }, { MatrixLog.logError(it) })

        view!!.findViewById<SearchToolBar>(R.id.homeSearchToolBar)!!.setReferPage("explore_feed")

        // The login prompt text is visible only while logged out, with its initial state taken
        // from Login.isLogin().
        setNavigationVisible(!Login.isLogin())
        Login.accountStatus()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ accountStatus: Int? ->
                    AppLogger.logInfo("LoginApplication", "accountStatus = " + accountStatus)
                    // Statuses 0 and 1 hide the login prompt and show the Hey icon, and status 3
                    // does the reverse. Any other value leaves both unchanged.
                    if (accountStatus == 1 || accountStatus == 0) {
                        setNavigationVisible(false)
                        updateHeyIcon(true)
                    } else if (accountStatus == 3) {
                        setNavigationVisible(true)
                        updateHeyIcon(false)
                    }
                }, { MatrixLog.logError(it) })

        view?.findViewById<ImageView>(R.id.heyIn)?.setOnClickListener { openHeyModule() }
        updateHeyIcon(Login.isLogin())
        // Tab tips are set up last, after the tab layout is wired to the pager, because their
        // anchors and click filter depend on it.
        setupTabTips()
    }

    /**
     * Legacy adapter over pageFragments and pageTitles, used when the V2 switch is off. Its
     * positions map one to one onto list indices.
     */
    inner class IndexPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return getPageFragments()[position]
        }

        override fun getCount(): Int {
            return getPageFragments().size
        }

        override fun getItemPosition(obj: Any): Int {
            // notifyDataSetChanged rebuilds every page rather than keeping existing ones.
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return pageTitles[position]
        }

        /**
         * FragmentPagerAdapter uses this id to find a fragment already added for a page. Deriving
         * it from the fragment's hashCode ties it to the instance rather than to the position.
         */
        override fun getItemId(position: Int): Long {
            return getPageFragments()[position].hashCode().toLong()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Subscribes to every BusEvent on the main thread for this fragment's lifetime through
        // AutoDispose. handleBusEvent filters the two event types it handles.
        RxBus.INSTANCE.observe(BusEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribeWithCrash { next -> handleBusEvent(next) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from IndexNewHomeInflater when the XHS theme is on, and from XML
        // otherwise. Both must contain psProgress, or the !! throws when the Capa progress bar is
        // added.
        val rootView: View = if (MatrixConfigs.isUseXhsTheme(inflater.context)) {
            IndexNewHomeInflater().inflate(inflater.context, container, false)
        } else {
            inflater.inflate(R.layout.fragment_index_new_home, container, false)
        }
        val progressBar = (ModuleLoader.get(CapaEntry::class.java).module as CapaModule).makePostProgress(context)
        progressBar.setBackgroundResource(R.color.red)
        rootView.findViewById<ViewGroup>(R.id.psProgress)!!.addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        val skinLoadProcessor = SkinManager.getInstance()
        // Registers for skin changes, which call applySkin. SkinManager.getInstance() may be null,
        // and then no listener is added.
        skinLoadProcessor?.addSkinChangeListener(this)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        getTracker().destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registerService call made in onViewCreated, so the service registration lasts
        // only as long as the view.
        CommBridge.unregisterService(ContentParentDependencies::class.java, this)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Only events with targetPage 0 refresh. isBackClick chooses between onBackRefresh and a plain
     * refresh.
     */
    fun onEvent(event: HomeRefreshEvent) {
        if (event.targetPage == 0) {
            refreshCurrentFragment(event.isBackClick)
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the open page-view session on pause, but only after a page change has been
        // recorded, when ready to load, and while a session is open.
        if (lastPageIndex != -1 && isReadyToLoad() && fragmentVisible) {
            logFragmentEnd(lastPageIndex)
            fragmentVisible = false
        }
    }

    override fun onResume() {
        super.onResume()

        // Reopens the session for lastPageIndex on resume. A pending tip is shown only when the
        // fragment is visible, and it stays queued otherwise.
        if (lastPageIndex != -1 && isReadyToLoad() && !fragmentVisible) {
            logFragmentStart(lastPageIndex)
            fragmentVisible = true
        }
        if (fragmentVisible) {
            val showTip = pendingTip
            if (showTip != null) {
                openCampaign(showTip.target, showTip.msg, showTip.icon)
                pendingTip = null
            }
        }
    }

    override fun onSkinChange(skinLoadProcessor: SkinManager?, oldTheme: Int, newTheme: Int) {
        applySkin()
    }

    /**
     * Each start re-sends the three check payloads to the presenter and refreshes the search hint.
     * The search toolbar is told page 1 whatever page is showing. Skin registration is paired with
     * unregisterFragment in onStop.
     */
    override fun onStart() {
        super.onStart()
        getTracker().bindPayload(CheckRedDotAction())
        getTracker().bindPayload(CheckLiveAction())
        getTracker().bindPayload(CheckNearbyAction())
        view!!.findViewById<SearchToolBar>(R.id.homeSearchToolBar)!!.refreshSearchHint()
        view!!.findViewById<SearchToolBar>(R.id.homeSearchToolBar)!!.onPageChanged(1)
        val skinLoadProcessor = SkinManager.getInstance()
        skinLoadProcessor?.registerFragment(this)
    }

    override fun onStop() {
        super.onStop()
        val skinLoadProcessor = SkinManager.getInstance()
        skinLoadProcessor?.unregisterFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Style 0 or 1 gives the search icon with a one-time tip, style 2 gives topStyle2 without
        // the icon, and any other value gives topStyle1 plus the campaign button. Exactly one stub
        // is inflated.
        when (MatrixConfigs.feedSearchStyle()) {
            0, 1 -> initSearchTips()
            2 -> inflateSearchStyle()
            else -> {
                view.findViewById<ViewStub>(R.id.topStyle1)!!.inflate()
                showCampaignButton()
            }
        }
        applySkin()
        // Registers this fragment as the ContentParentDependencies service; onDestroyView
        // unregisters it. ViewCreatedAction goes to the presenter last, after the header and skin
        // are in place.
        CommBridge.registerService(ContentParentDependencies::class.java, this)
        getTracker().bindPayload(ViewCreatedAction())
    }

    /**
     * Maps a page position to its page instance. Any value outside 0 to 2, such as -1, gives
     * PageEvent.DEFAULT_2.
     */
    fun getFeedType(index: Int): PageEvent {
        var pageEvent = PageEvent.DEFAULT_2
        when (index) {
            0 -> {
                pageEvent = PageEvent.follow_feed
            }
            1 -> {
                pageEvent = PageEvent.explore_feed
            }
            2 -> {
                pageEvent = PageEvent.nearby_feed
            }
        }
        return pageEvent
    }

    /**
     * Same mapping as getFeedType but for target types, with TargetType2.DEFAULT_3 for
     * out-of-range positions.
     */
    fun getFeedTarget(index: Int): TargetType2 {
        var targetType = TargetType2.DEFAULT_3
        when (index) {
            0 -> {
                targetType = TargetType2.follow_feed_target
            }
            1 -> {
                targetType = TargetType2.explore_feed_target
            }
            2 -> {
                targetType = TargetType2.nearby_feed_target
            }
        }
        return targetType
    }

    /**
     * Records the position and moves the pager if the view exists. Before the view exists,
     * onActivityCreated applies the recorded position later, unless the default-tab override
     * replaces it.
     */
    fun selectTab(position: Int) {
        mCurrentItem = position
        view?.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)?.currentItem = position
    }

    /**
     * Ends the open session. Example: a start at 10,000 ms and an end at 12,500 ms logs a 2,500 ms
     * page_end. When the page count is 1 the event is tagged as explore whatever the index, and
     * index 2 or any unknown index maps to nearby.
     */
    private fun logFragmentEnd(index: Int) {
        if (pageStartTime == 0L) {
            return
        }
        val nowTime = System.currentTimeMillis()
        val duration = nowTime - pageStartTime

        if (duration > 0) {
            AppLogger.logInfo("PVTracker", "logFragmentEnd, index: $index  duration: $duration")
            TrackerBuilder()
                    .withEvent { setAction(ActionType.page_end) }
                    .withPage {
                        val size = if (MatrixConfigs.isUseViewPagerAdapterV2()) pagerAdapter?.fragments?.size else getPageFragments().size
                        val pageIndex = if (size == 1) 1 else index
                        setPageInstance(when (pageIndex) {
                            0 -> PageEvent.follow_feed
                            1 -> PageEvent.explore_feed
                            else -> PageEvent.nearby_feed
                        })
                        setDuration(duration.toInt())
                    }
                    .track()
        }
        // Reset even when the duration was 0 or negative, so the next end without a new start logs
        // nothing.
        pageStartTime = 0L
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Session logging runs only when the pager exists and its current item is inside the page
        // count. In V2 mode with a null adapter the count is 0, so nothing is logged.
        if (view?.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager) != null && view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem < (if (MatrixConfigs.isUseViewPagerAdapterV2()) pagerAdapter?.fragments?.size ?: 0 else pageFragments.size) && view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem >= 0) {
            if (isVisibleToUser && !fragmentVisible) {
                logFragmentStart(view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem)
                fragmentVisible = true
            } else if (fragmentVisible) {
                // Hiding ends the session and dismisses the campaign popup.
                logFragmentEnd(view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem)
                campaignPopup?.let { it.dismiss() }

                fragmentVisible = false
            }
        }
        // Visibility goes down to children: becoming visible marks only the current page visible,
        // and becoming hidden marks every page hidden.
        if (view?.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager) != null) {
            if (isVisibleToUser) {
                if (MatrixConfigs.isUseViewPagerAdapterV2()) {
                    pagerAdapter?.getFragment(view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem)?.setUserVisibleHint(true)
                } else {
                    pageFragments[view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem].setUserVisibleHint(true)
                }
            } else {
                if (MatrixConfigs.isUseViewPagerAdapterV2()) {
                    for (f in pagerAdapter?.fragments.orEmpty()) {
                        f?.setUserVisibleHint(false)
                    }
                } else {
                    for (f in pageFragments) {
                        f.setUserVisibleHint(false)
                    }
                }
            }
        }
        showNoteGuide(isVisibleToUser)
        // The search toolbar pause state and visibleChangeSubject change only while resumed, so
        // hint changes before resume do not dismiss the search bubble.
        if (!isResumed) {
            return
        }
        view!!.findViewById<SearchToolBar>(R.id.homeSearchToolBar)!!.setPaused(!isVisibleToUser)
        visibleChangeSubject.onNext(isVisibleToUser)
    }

    /**
     * Opens a session timestamped now and tracks a pageview for the page. With one page it is
     * always explore, and indices outside 0 to 2 send no event while still starting the timer.
     */
    private fun logFragmentStart(index: Int) {
        pageStartTime = System.currentTimeMillis()
        AppLogger.logInfo("PVTracker", "logFragmentStart, index: $index")
        val pageFragmentSize = if (MatrixConfigs.isUseViewPagerAdapterV2()) pagerAdapter?.fragments?.size ?: 0 else pageFragments.size
        when (if (pageFragmentSize == 1) 1 else index) {
            0 -> {
                TrackerBuilder()
                        .withEvent { setAction(ActionType.pageview) }
                        .withPage { setPageInstance(PageEvent.follow_feed) }
                        .track()
            }
            1 -> {
                TrackerBuilder()
                        .withEvent { setAction(ActionType.pageview) }
                        .withPage { setPageInstance(PageEvent.explore_feed) }
                        .track()
            }
            2 -> {
                TrackerBuilder()
                        .withEvent { setAction(ActionType.pageview) }
                        .withPage { setPageInstance(PageEvent.nearby_feed) }
                        .track()
            }
        }
    }

    /**
     * The first page change, from -1, only records the index, because the visibility callbacks
     * open the first session. Later changes close the old page's session and open the new one.
     * Repeats of the same index are ignored.
     */
    private fun onPageIndexChanged(index: Int) {
        if (lastPageIndex == index) {
            return
        }
        if (lastPageIndex != -1) {
            logFragmentEnd(lastPageIndex)
            logFragmentStart(index)
        }
        lastPageIndex = index
    }

    fun setCurrentTab(position: Int) {
        mCurrentItem = position
    }

    /**
     * Reports the target type for the pager's current page, or TargetType2.DEFAULT_3 when there is
     * no view or the position is out of range.
     */
    override fun targetType(): TargetType2 {
        return when (view?.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)?.currentItem) {
            0 -> TargetType2.follow_feed_target
            1 -> TargetType2.explore_feed_target
            2 -> TargetType2.nearby_feed_target
            else -> TargetType2.DEFAULT_3
        }
    }

    /**
     * Same lookup as targetType but for page instances, with PageEvent.DEFAULT_2 when there is no
     * view or the position is out of range.
     */
    override fun pageInstance(): PageEvent {
        return when (view?.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)?.currentItem) {
            0 -> PageEvent.follow_feed
            1 -> PageEvent.explore_feed
            2 -> PageEvent.nearby_feed
            else -> PageEvent.DEFAULT_2
        }
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * Refreshes whichever of the three pages is current. A back click goes to onBackRefresh when
     * the page implements BackRefreshListener, and otherwise the page must be a BaseIndexFragment
     * or the cast throws. Positions outside 0 to 2 refresh nothing.
     */
    fun refreshCurrentFragment(isBackClick: Boolean) {
        if (view?.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager) == null) {
            return
        }
        var homeFragment: Fragment? = null
        when (view!!.findViewById<ExploreScrollableViewPager>(R.id.homeViewPager)!!.currentItem) {
            0 -> {
                homeFragment = if (MatrixConfigs.isUseViewPagerAdapterV2()) pagerAdapter?.getFragment(0) else pageFragments[0]
            }
            1 -> {
                homeFragment = if (MatrixConfigs.isUseViewPagerAdapterV2()) pagerAdapter?.getFragment(1) else pageFragments[1]
            }
            2 -> {
                homeFragment = if (MatrixConfigs.isUseViewPagerAdapterV2()) pagerAdapter?.getFragment(2) else pageFragments[2]
            }
        }
        if (homeFragment != null) {
            if (isBackClick && homeFragment is BackRefreshListener) {
                homeFragment.onBackRefresh()
            } else {
                (homeFragment as BaseIndexFragment).refresh()
            }
        }
    }

    fun setFollowLive(live: Boolean) {
        followLive = live
    }

    /**
     * Landing on the follow tab while any of its four badges is visible tells a
     * DoubleRowFollowFeedFragment to refresh with the badge. The campaign refresh handler turns
     * that off again.
     */
    fun refreshFollowIfBadged(index: Int) {
        if (index == 0) {
            //关注tab有角标展示时，通知关注页
            if (unreadBadge?.visibility == View.VISIBLE
                    || followBadge?.visibility == View.VISIBLE
                    || followLiveBadge?.visibility == View.VISIBLE
                    || followCountBadge?.visibility == View.VISIBLE) {
                val followFragment = getFollowFragment() as? DoubleRowFollowFeedFragment
                followFragment?.setRefreshWithBadge(true)
            }
        }
    }

    /**
     * Only a visible hint shows the note guide. A hidden one does nothing here.
     */
    fun showNoteGuide(visible: Boolean) {
        if (visible) {
            CapaNoteGuideManger.showNoteGuide(this, true)
        }
    }

    /**
     * Event types for TabChangeEvent. trackTabSwitch treats ON_TAB_SCROLLED as a click and
     * ON_PAGER_SCROLLED as a slide.
     */
    companion object {
        const val ON_TAB_SCROLLED = 1
        const val ON_PAGER_SCROLLED = 0
    }

    /**
     * Binds the heyIn view, which may be null, to the Hey module with the given visibility. It is
     * called on each account status change and once during setup.
     */
    fun updateHeyIcon(visible: Boolean) {
        val target = view?.findViewById<ImageView>(R.id.heyIn)
        (ModuleLoader.load(HeyEntry::class.java).module as HeyModule).bindHeyEntranceView(target, visible)
    }

    /**
     * One tab change: how it was reported, and the selected index captured before the change. The
     * defaults give type 0 (pager) and position -1.
     */
    class TabChangeEvent(val type: Int = 0, val position: Int = -1)
}
