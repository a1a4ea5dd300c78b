/*
 * A placeholder message tab whose only work is to give the index pager a view.
 */
package com.lorvodex.im.v2.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The message tab of the index, its place in the index pager.
 */
class MessagePageFragment : Fragment() {

    /**
     * Every call returns a new empty frame made with the inflater's context, and the container is
     * never used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
