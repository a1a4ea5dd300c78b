/*
 * Pager adapter for the index's main tabs. getItem builds a new fragment for each position.
 * instantiateItem and destroyItem keep a nullable per-position cache that getFragment reads.
 * getCount reports count, which starts at 1 and is changed by setCount. Destroyed pages are hidden
 * but stay attached.
 */
package com.lorvodex.xhs.index.v2.content

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorvodex.im.v2.message.MessagePageFragment
import com.lorvodex.matrix.v2.profile.newpage.ProfilePageFragment
import com.lorvodex.matrix.v2.store.IndexStoreFragmentV2
import com.lorvodex.matrix.v2.trend.fragment.TrendFragment
import com.lorvodex.xhs.indexnew.IndexHomeFragment
import app.account.AccountManager
import lib.core.account.entities.UserInfo2
import app.experiment.FeatureSwitches
import app.matrix.profile.page.source.PageSource as ProfilePageSource
import app.matrix.store.IndexStoreBuilder

class IndexPagerAdapterV2(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {

    /**
     * Only read when position 1 builds IndexStoreFragmentV2 with both trend switches off; if it is
     * unset at that point, it throws UninitializedPropertyAccessException.
     */
    lateinit var storeComponent: IndexStoreBuilder.StoreDependency

    /**
     * A slot holds a fragment only while its page is instantiated; otherwise it holds null.
     */
    private val fragments: ArrayList<Fragment?> = ArrayList()

    /**
     * Starts at 1, so only the home page exists until setCount raises it.
     */
    private var count = 1

    fun getFragment(pos: Int): Fragment? {
        return fragments.getOrNull(pos)
    }

    fun setCount(count: Int) {
        this.count = count
    }

    override fun getItem(i: Int): Fragment {

        val fragment: Fragment = when (i) {
            0 -> IndexHomeFragment()
            // Either trend variant switch picks TrendFragment; otherwise the store fragment is
            // built with storeComponent.
            1 -> if (FeatureSwitches.isTrendTabVariantA() || FeatureSwitches.isTrendTabVariantB()) TrendFragment.newInstance() else IndexStoreFragmentV2().apply {
                setStoreComponent(storeComponent)
            }
            2 -> MessagePageFragment()
            // The account's user info must be a UserInfo2, or this cast fails.
            3 -> ProfilePageFragment.newInstance((AccountManager.getUserInfo() as UserInfo2).userid,
                    ProfilePageSource.MAIN_TAB)
            else -> IndexHomeFragment()
        }
        // Pads with nulls so index i exists. For example, with size 1 and i = 3, three nulls are
        // added before slot 3 is set.
        while (i >= fragments.size) {
            fragments.add(null)
        }
        fragments[i] = fragment
        return fragment
    }

    override fun getCount(): Int {
        return count
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base class can return a fragment already held by the manager without calling
        // getItem, so the cache is refreshed here as well.
        val fragment = super.instantiateItem(container, position) as Fragment
        while (position >= fragments.size) {
            fragments.add(null)
        }
        fragments[position] = fragment

        fragmentManager.beginTransaction().apply {
            show(fragment)
            commitAllowingStateLoss()
        }

        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        fragmentManager.beginTransaction().apply {
            hide(`object` as Fragment)
            commitAllowingStateLoss()
        }

        // Clears the slot so getFragment returns null for a hidden page; the bounds check skips
        // positions never cached.
        if (position < fragments.size) fragments[position] = null
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
