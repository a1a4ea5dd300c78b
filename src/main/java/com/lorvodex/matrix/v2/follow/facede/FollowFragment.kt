package com.lorvodex.matrix.v2.follow.facede

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The follow feed page of the home container. The feed itself belongs to the follow module; this
 * page is its place in the home pager.
 */
open class FollowFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        @JvmStatic
        fun newInstance(): FollowFragment = FollowFragment()
    }
}
