/*
 * Pager adapter over a fixed list of fragments. A page's fragment is shown when it is instantiated
 * and hidden, not detached, when it is destroyed. Each change is committed with state loss
 * allowed.
 */
package com.lorvodex.xhs.index.v2.content

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class IndexPagerAdapter(val fragmentManager: FragmentManager, val fragments: ArrayList<Fragment>) : FragmentPagerAdapter(fragmentManager) {
    override fun getItem(i: Int): Fragment {
        return fragments.get(i)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentManager.beginTransaction().apply {
            show(fragment)
            commitAllowingStateLoss()
        }
        return fragment
    }

    /**
     * super.destroyItem is never called, so the fragment stays attached to the manager and is only
     * hidden.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentManager.beginTransaction().apply {
            hide(`object` as Fragment)
            commitAllowingStateLoss()
        }
    }

    /**
     * POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so each page
     * is destroyed and instantiated again.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
