package com.lorvodex.matrix.v2.nearby.facede

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The nearby feed page of the home container, its place in the home pager.
 */
class NearbyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        @JvmStatic
        fun newInstance(): NearbyFragment = NearbyFragment()
    }
}
