package app.index.tab.controller

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import app.image.util.ImageLoader
import app.core.main.storage.KeyValueStore
import app.ui.isVisible
import app.util.StateDrawableFactory as DrawableUtil
import app.arch.BasePresenter
import com.lorvodex.widgets.BadgeView
import com.lorvodex.xhs.R
import com.lorvodex.xhs.index.tabbar.TabBarConfigTab
import com.lorvodex.xhs.index.v2.tabbar.TabBarView
import com.lorvodex.xhs.index.v2.tabbar.TabView
import app.experiment.ExperimentSwitch
import io.reactivex.Observable
import skin.settings.SkinManager
import l.f0.w1.skin.ThemeUtils
import java.util.concurrent.TimeUnit

/**
 * Presenter for the bottom tab bar. Tab indices are 0 home, 1 store, 2 message and 3 me; config
 * icons can also target 5, the post tab. It also repaints tab icons when the skin changes.
 */
class TabBarPresenter(view: TabBarView) : BasePresenter<TabBarView>(view), SkinManager.SkinChangeListener {

    /**
     * Only ever set to true here, by applyFillTabDrawables or when a config message icon is
     * applied. Once true, the message badge methods switch from the small default margins to the
     * larger offsets.
     */
    private var isSelectedTab = false

    // Badge is anchored to the tab title when it is shown, otherwise to the tab icon
    val messageFabBadgeView: BadgeView by lazy(LazyThreadSafetyMode.NONE) {
        // The anchor is chosen once, on first access. Title visibility is read only at that
        // moment, and later changes do not re-anchor the badge.
        BadgeView(view.context, if (view.getCachedView<TabView>(R.id.index_message).getCachedView<AppCompatTextView>(R.id.tab_title).isVisible) {
            view.getCachedView<TabView>(R.id.index_message).getCachedView<AppCompatTextView>(R.id.tab_title)
        } else {
            view.getCachedView<TabView>(R.id.index_message).getCachedView<AppCompatImageView>(R.id.tab_icon)

        })
    }

    /**
     * Created lazily on the first setMeBadgeVisible call. Like the message badge, it anchors to
     * the title if the title is visible then, otherwise to the icon.
     */
    val meFabBadgeView: BadgeView by lazy(LazyThreadSafetyMode.NONE) {
        BadgeView(view.context, if (view.getCachedView<TabView>(R.id.index_me).getCachedView<AppCompatTextView>(R.id.tab_title).isVisible) {
            view.getCachedView<TabView>(R.id.index_me).getCachedView<AppCompatTextView>(R.id.tab_title)
        } else {
            view.getCachedView<TabView>(R.id.index_me).getCachedView<AppCompatImageView>(R.id.tab_icon)

        })
    }

    /**
     * Set by loadTabDrawables even when no config tab is valid. The config margins take priority
     * over the experiment margins.
     */
    private var hasTabConfig = false

    init {
        // Runs once, when the presenter is constructed.
        view.updateStoreTabName()
    }

    fun selectHomeTab() {
        selectTab(0)
    }

    fun selectStoreTab() {
        selectTab(1)
    }

    fun selectMessageTab() {
        selectTab(2)
    }

    fun selectMeTab() {
        selectTab(3)
    }

    /**
     * Each index selects at most one of the four tabs. Any index outside 0..3, such as 5,
     * deselects all of them.
     */
    fun selectTab(index: Int) {
        view.setHomeSelected(index == 0)
        view.setStoreSelected(index == 1)
        view.setMessageSelected(index == 2)
        view.setMeSelected(index == 3)
    }

    fun postTabClicks(): Observable<Unit> {
        return view.postClicks()
    }

    /**
     * Each click is mapped at click time, before the debounced selection update runs. So selected
     * reports whether that tab was already selected, which lets subscribers tell a re-tap from a
     * switch.
     */
    fun observeTabSelection(): Observable<TabSwitchEvent> {
        val stream = Observable.merge(
                view.homeClicks().map { TabSwitchEvent(tabIndex = 0, selected = view.isHomeSelected()) },
                view.storeClicks().map { TabSwitchEvent(tabIndex = 1, selected = view.isStoreSelected()) },
                view.messageClicks().map { TabSwitchEvent(tabIndex = 2, selected = view.isMessageSelected()) },
                view.meClicks().map {
                    // This runs for every me click, even one that the debounce below later drops.
                    // The badge is hidden and the stored flag is cleared before any event is
                    // emitted.
                    this.setMeBadgeVisible(false)
                    KeyValueStore.getUnencrypted("ironFans").putBoolean("me", false)
                    TabSwitchEvent(tabIndex = 3, selected = view.isMeSelected())
                }
        )

        // Only the last click in a 100 ms quiet window passes through. For example, tapping home
        // and then message 50 ms apart emits only the message event. The debounced event arrives
        // on an Rx scheduler thread, so the view updates are posted to the view.
        return stream.debounce(100, TimeUnit.MILLISECONDS).doOnNext { (tabIndex) ->
            view.post {
                view.setHomeSelected(tabIndex == 0)
                view.setStoreSelected(tabIndex == 1)
                view.setMessageSelected(tabIndex == 2)
                view.setMeSelected(tabIndex == 3)
            }
        }
    }

    /**
     * Shows the me badge with fixed margins of 7dp left and 5dp top, or hides it. The first call
     * creates the lazy badge view.
     */
    fun setMeBadgeVisible(visible: Boolean) = meFabBadgeView.run {
        if (visible) {
            setOvalShape(4)
            // Converted with the system display metrics, not the view's own context. For example,
            // 7dp at density 3.0 becomes 21px, and toInt truncates any fraction.
            setBadgeMargins(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt())
            setText("")
            show()
        } else {
            hide()
        }
    }

    fun setMessageBadgeVisible(visible: Boolean) = messageFabBadgeView.run {
        if (visible) {
            setOvalShape(4)
            // Both offsets need isSelectedTab, and config beats the experiment. With config loaded
            // and the flag set, the margins are 15/17dp. With only the experiment on, they are
            // 19/15dp. Otherwise they are 7/5dp.
            val leftMargin = if (hasTabConfig && isSelectedTab) 15f else if (ExperimentSwitch.isNewTabBarEnabled() && isSelectedTab) 19f else 7f
            val topMargin = if (hasTabConfig && isSelectedTab) 17f else if (ExperimentSwitch.isNewTabBarEnabled() && isSelectedTab) 15f else 5f
            setBadgeMargins(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMargin, Resources.getSystem().displayMetrics).toInt())
            setText("")
            show()
        } else {
            hide()
        }
    }

    /**
     * Shows a one-line text badge on the message tab. It always calls show, even for an empty
     * string. The margins follow the same priority as the dot badge: 10/14dp with config, 18/14dp
     * with the experiment, otherwise 2/2dp.
     */
    fun setBadgeText(text: String) = messageFabBadgeView.run {
        setText(text)
        setMaxLines(1)
        val leftMargin = if (hasTabConfig && isSelectedTab) 10f else if (ExperimentSwitch.isNewTabBarEnabled() && isSelectedTab) 18f else 2f
        val topMargin = if (isSelectedTab && (hasTabConfig || ExperimentSwitch.isNewTabBarEnabled())) 14f else 2f
        setBadgeMargins(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMargin, Resources.getSystem().displayMetrics).toInt())
        // The text shrinks in 1sp steps between 10sp and 7sp to fit the badge bounds.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(messageFabBadgeView, 7, 10, 1, TypedValue.COMPLEX_UNIT_SP)
        show()
    }

    /**
     * Does nothing unless the new tab bar experiment is on. It then rebuilds all four tab icons
     * from the current skin, passing the normal and fill variants as the first and third
     * arguments.
     */
    override fun onSkinChange(skinManager: SkinManager?, oldSkin: Int, newSkin: Int) {
        if (ExperimentSwitch.isNewTabBarEnabled()) {
            val drawableHome = DrawableUtil.createStateDrawable(
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_home),
                    null,
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_home_fill)
            )
            view.setHomeTabDrawable(drawableHome)

            val drawableStore = DrawableUtil.createStateDrawable(
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_explore),
                    null,
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_explore_fill)
            )
            view.setStoreTabDrawable(drawableStore)

            val drawableMessage = DrawableUtil.createStateDrawable(
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_message),
                    null,
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_message_fill)
            )
            view.setMessageTabDrawable(drawableMessage)

            val drawableMe = DrawableUtil.createStateDrawable(
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_me),
                    null,
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_me_fill)
            )
            view.setMeTabDrawable(drawableMe)
        }
    }
    /**
     * Must be paired with unregisterSkinListener to drop the reference. If getInstance returns
     * null, nothing is registered.
     */
    fun registerSkinListener() {
        SkinManager.getInstance()?.addListener(this);
    }

    fun unregisterSkinListener() {
        SkinManager.getInstance()?.removeListener(this);
    }

    /**
     * Builds the same icons as onSkinChange, but also sets isSelectedTab. Badge margins already
     * applied are not recomputed; only the next setMessageBadgeVisible or setBadgeText call uses
     * the new offsets.
     */
    fun applyFillTabDrawables() {
        if (ExperimentSwitch.isNewTabBarEnabled()) {
            val drawableHome = DrawableUtil.createStateDrawable(
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_home),
                    null,
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_home_fill)
            )
            view.setHomeTabDrawable(drawableHome)

            val drawableStore = DrawableUtil.createStateDrawable(
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_explore),
                    null,
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_explore_fill)
            )
            view.setStoreTabDrawable(drawableStore)

            val drawableMessage = DrawableUtil.createStateDrawable(
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_message),
                    null,
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_message_fill)
            )
            view.setMessageTabDrawable(drawableMessage)
            // Set before the me icon is applied, and only when the experiment is on.
            isSelectedTab = true
            val drawableMe = DrawableUtil.createStateDrawable(
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_me),
                    null,
                    ThemeUtils.getSkinDrawable(R.drawable.tab_bar_me_fill)
            )
            view.setMeTabDrawable(drawableMe)
        }
    }

    /**
     * Each tab must have both a normal and a highlighted URL, or it is skipped. Loads finish
     * asynchronously and in any order. Each result is posted to the view. A null drawable, or an
     * index outside 0, 1, 2, 3 and 5, is ignored.
     */
    fun loadTabDrawables(tabs: List<TabBarConfigTab>) {
        hasTabConfig = true
        // Process tabs with valid normal and highlighted icons
        val validTabs = tabs.filter { it.normal.isNullOrEmpty().not() && it.highlighted.isNullOrEmpty().not() }

        validTabs.forEach { tab ->
            ImageLoader.loadCombinedImage(tab.normal, tab.highlighted, object : ImageLoader.DrawableCallback {
                override fun onLoaded(drawable: Drawable?) {
                    if (drawable != null) {
                        // Apply loaded drawables to corresponding tab views
                        when (tab.index) {
                            0 -> view.post { view.setHomeTabDrawable(drawable) } // Home tab
                            1 -> view.post { view.setStoreTabDrawable(drawable) } // Store tab
                            5 -> view.post { view.updatePostTab(tab, drawable) } // Post tab
                            2 -> {
                                view.post {
                                    view.setMessageTabDrawable(drawable)
                                    // Set on the view's thread, only once the message icon has
                                    // actually loaded.
                                    isSelectedTab = true
                                }
                            }// Message tab
                            3 -> view.post { view.setMeTabDrawable(drawable) } // Me tab
                        }
                    }
                }
            })
        }
    }

    /**
     * Applies the same validity filter as loadTabDrawables. If several valid index-5 tabs exist,
     * the last one's link wins. The result is an empty string when none exists or its link is
     * null.
     */
    fun getSpecialTabLink(tabs: List<TabBarConfigTab>): String {
        return tabs.filter { it.normal.isNullOrEmpty().not() && it.highlighted.isNullOrEmpty().not() }.lastOrNull { it.index == 5 }?.link.orEmpty()
    }

    /**
     * Returns the cached store TabView from the bar.
     */
    fun getStoreTab(): TabView {
        return view.getCachedView(R.id.index_store)
    }
}
