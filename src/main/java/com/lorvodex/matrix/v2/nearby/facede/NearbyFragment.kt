/*
 * Mirrors the follow page: an empty FrameLayout view plus tabSelected and refreshCount, which
 * change only through the BaseIndexFragment calls from the home container.
 */
package com.lorvodex.matrix.v2.nearby.facede

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.lorvodex.xhstheme.arch.BaseIndexFragment

/**
 * The nearby feed page of the home container, its place in the home pager.
 */
class NearbyFragment : Fragment(), BaseIndexFragment {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /**
     * Whether this page is the one the home pager shows.
     */
    var tabSelected: Boolean = false
        private set

    /**
     * How many refreshes the home container asked for; the feed reloads on each.
     */
    var refreshCount: Int = 0
        private set

    override fun setTabSelected(selected: Boolean) {
        // Overwrites the previous value, so selecting twice still leaves true.
        tabSelected = selected
    }

    override fun refresh() {
        // A new instance, including one the system recreates, starts again at 0.
        refreshCount++
    }

    companion object {
        @JvmStatic
        fun newInstance(): NearbyFragment = NearbyFragment()
    }
}
