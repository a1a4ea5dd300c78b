/*
 * Backs a three-page home pager, building the follow, explore and nearby fragments and keeping its
 * own position-indexed list of the live ones. getItem and instantiateItem both record a page's
 * fragment in that list, and instantiateItem also shows it with a fragment transaction, while
 * destroyItem hides it and clears its slot. Titles come from the constructor list, and page
 * positions are reported as never changing.
 */
package com.lorvodex.xhs.indexnew

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.lorvodex.matrix.explorefeed.refactor.SmoothExploreFragment
import com.lorvodex.matrix.v2.follow.facede.FollowFragment
import com.lorvodex.matrix.v2.nearby.facede.NearbyFragment

/**
 * Pages live in fragments by position, so getFragment(i) returns null until instantiateItem has
 * supplied page i and after destroyItem has cleared it.
 */
class IndexHomePagerAdapterV2 constructor(fm: androidx.fragment.app.FragmentManager, private val titles: List<String>) : FragmentStatePagerAdapter(fm, 0) {


    /**
     * Grows by null padding so any position can be written; holds null for pages not yet supplied
     * or already destroyed.
     */
    val fragments = ArrayList<Fragment?>()
    private val fragmentManager = fm

    fun getFragment(position: Int): Fragment? {
        return fragments.getOrNull(position)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles are indexed directly, so the list needs an entry for each of the three pages or
        // this throws.
        return titles[position]
    }


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val ft = fragmentManager.beginTransaction()
        ft.hide(obj as Fragment)
        ft.commitAllowingStateLoss()
        // The slot is cleared only after the hide transaction has been committed.
        fragments[position] = null
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        // Pads with nulls up to the position, e.g. position 2 on an empty list adds three nulls
        // before index 2 is set.
        while (position >= fragments.size) {
            fragments.add(null)
        }
        fragments[position] = fragment
        val ft = fragmentManager.beginTransaction()
        ft.show(fragment)
        ft.commitAllowingStateLoss()

        return fragment
    }


    /**
     * Fixed at three pages, matching the three named cases in getItem.
     */
    override fun getCount(): Int = 3

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> FollowFragment.newInstance()
        1 -> SmoothExploreFragment.newInstance()
        2 -> NearbyFragment.newInstance()
        else -> SmoothExploreFragment.newInstance()
    }.apply {
        while (position >= fragments.size) {
            fragments.add(null)
        }
        fragments[position] = this
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as unchanged means notifyDataSetChanged keeps the existing
        // fragments instead of rebuilding them.
        return PagerAdapter.POSITION_UNCHANGED
    }
}
