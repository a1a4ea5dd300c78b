/*
 * Answers index and board experiment questions from two stores. flag() reads the experiment store
 * through ApiServiceProvider, and configFlag() reads ConfigStoreProvider with a default. A value
 * counts as on only when it equals 1, or 2 for the second store name. The two store flags are the
 * only values kept here, and they stay 0 until their load functions run, so both name checks are
 * false before that.
 */
package app.experiment

import app.config.ConfigStoreProvider
import lib.core.config.ApiServiceProvider

/**
 * Experiments of the index tab bar and drawer. Like FeatureSwitches, each value is read once per
 * process from the experiment store.
 */
object ExperimentSwitch {

    /**
     * The index experiments, for callers that reach them through this object.
     */
    @JvmField
    val featureSwitches: FeatureSwitches = FeatureSwitches

    /**
     * Both are 0 until loaded. E.g. entry 1 with name 1 picks the book name, name 2 the box name,
     * and entry 0 neither, whatever the name variant.
     */
    private var storeEntryFlag = 0
    private var storeNameFlag = 0

    /**
     * Asks the store on every call, and only the exact value 1 turns a switch on; e.g. 2 is off.
     */
    private fun flag(key: String): Int = ApiServiceProvider.getConfigStore().getValue(key, Int::class)

    /**
     * The drawer's V2 navigation items.
     */
    @JvmStatic
    fun isNavV2Enabled(): Boolean = flag("android_index_nav_v2") == 1

    /**
     * The redesigned tab bar, whose selected tab is larger and moves its badge.
     */
    @JvmStatic
    fun isNewTabBarEnabled(): Boolean = flag("android_index_new_tabbar") == 1

    /**
     * Reads the store-entry experiment; the name checks below use the value read last.
     */
    fun loadStoreEntryFlag() {
        storeEntryFlag = flag("android_index_store_entry")
    }

    /**
     * Reads the store-name experiment; the name checks below use the value read last.
     */
    fun loadStoreNameFlag() {
        storeNameFlag = flag("android_index_store_name")
    }

    /**
     * The store tab is named after books: the entry experiment is on and the name variant is 1.
     */
    fun showBookStoreName(): Boolean = storeEntryFlag == 1 && storeNameFlag == 1

    /**
     * The store tab is named after the box: the entry experiment is on and the name variant is 2.
     */
    fun showBooxStoreName(): Boolean = storeEntryFlag == 1 && storeNameFlag == 2

    /**
     * The board header hides its edit button even on the owner's own board.
     */
    fun shouldHideBoardEdit(): Boolean = flag("android_board_hide_edit") == 1

    /**
     * The board page's new action bar: done on the left, add and manage with icons on the right.
     */
    fun isNewAlbumStyle(): Boolean = flag("android_board_new_style") == 1

    /** Page switches of the routes, read from the configuration store (1 = on). */
    private fun configFlag(key: String, defaultValue: Int): Boolean =
        ConfigStoreProvider.get().getValue(key, Int::class.javaObjectType, defaultValue) == 1

    /** Reports of notes go to the new report page (its module is absent, so off unless set). */
    fun useNewReportPage(): Boolean = configFlag("Android_new_report_page", 0)

    /** The store opens as its own page; on unless the experiment turns it off. */
    fun isStoreNewEnabled(): Boolean = configFlag("Android_store_new_page", 1)

    /**
     * On only when the configuration sets the key to 1; a missing key means 0.
     */
    fun useNewVideoFeed(): Boolean = configFlag("Android_new_video_feed", 0)

    /**
     * A separate key from the one above, read the same way; the two are not combined here.
     */
    fun useNewVideoFeedTest(): Boolean = configFlag("Android_new_video_feed_test", 0)
}
